<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Scores</title></head><body>
<%@ include file="top.jspf" %>
<h2>Scores</h2>
<p>A job's score is the weighted share of its rules that succeeded: the sum of the weights of the rules that held, over the sum of all the weights, times 100.</p>
</body></html>
