<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Rules</title></head><body>
<%@ include file="top.jspf" %>
<h2>Rules</h2>
<s:form action="deleteRule">
<s:select name="ruleId" list="rules"/> <s:submit value="Delete"/>
</s:form>
<ul>
<s:iterator value="rules"><li><s:property/> <s:a action="prepareEditRule"><s:param name="ruleId" value="top.substring(0, top.indexOf('.'))"/>edit</s:a></li></s:iterator>
</ul>
</body></html>
