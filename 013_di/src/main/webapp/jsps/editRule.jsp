<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Edit rule</title></head><body>
<%@ include file="top.jspf" %>
<h2>Edit rule</h2>
<p><s:property value="type"/> rule for <s:property value="jobType"/>, mandatory: <s:property value="mandatory"/></p>
<s:form action="editRule">
<s:hidden name="ruleId"/><s:hidden name="type"/><s:hidden name="jobType"/>
<s:iterator value="ruleValues"><s:property value="fieldName"/>: <input type="text" name="inputs" size="60" value="<s:property value="fieldValue"/>"/><br/></s:iterator>
<s:submit value="Save"/>
</s:form>
</body></html>
