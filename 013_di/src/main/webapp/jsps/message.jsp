<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Message</title></head><body>
<%@ include file="top.jspf" %>
<h2>Message</h2>
<p><s:a action="home">Back</s:a></p>
</body></html>
