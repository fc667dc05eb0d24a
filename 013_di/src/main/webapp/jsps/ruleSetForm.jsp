<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Rule set</title></head><body>
<%@ include file="top.jspf" %>
<h2>Rule set</h2>
<s:form action="createRuleSet">
<s:hidden name="funct"/><s:hidden name="setId"/>
Name: <s:textfield name="name"/><br/>
<s:iterator value="rules"><input type="checkbox" name="chosenRules" value="<s:property value="id"/>" <s:if test="chosen">checked="checked"</s:if>/> <s:property value="name"/><br/></s:iterator>
<s:submit value="Save"/>
</s:form>
</body></html>
