<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: New OAI content validation</title></head><body>
<%@ include file="top.jspf" %>
<h2>New OAI content validation</h2>
<s:form action="addOaiContentJob">
Repository: <s:select name="baseUrl" list="repositories" headerKey="" headerValue="-- registered repositories --"/>
or base URL: <s:textfield name="baseUrl2" size="50"/><br/>
Records: <s:textfield name="records" value="10" size="5"/>
Set: <s:textfield name="set"/>
<s:checkbox name="random"/> random records<br/>
<p>Rule set:<br/>
<s:iterator value="sets"><input type="radio" name="chosenSet" value="<s:property value="id"/>"/> <s:property value="name"/>
(<s:a action="fetchRuleDescriptions"><s:param name="ruleSetId" value="id"/>rules</s:a>)<br/></s:iterator>
<input type="radio" name="chosenSet" value="-1" checked="checked"/> the rules ticked below</p>
<p><s:iterator value="rules"><input type="checkbox" name="rulesMap[<s:property value="id"/>]" value="true"/> <s:property value="name"/>: <s:property value="description"/><br/></s:iterator></p>
<s:submit value="Validate"/>
</s:form>
</body></html>
