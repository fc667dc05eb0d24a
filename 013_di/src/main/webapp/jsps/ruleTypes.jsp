<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Rule types</title></head><body>
<%@ include file="top.jspf" %>
<h2>Rule types</h2>
<ul><s:iterator value="ruleTypes"><li><s:property/></li></s:iterator></ul>
</body></html>
