<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Rules of the rule set</title></head><body>
<%@ include file="top.jspf" %>
<h2>Rules of the rule set</h2>
<p><s:text name="%{ruleSetDescription}"/></p>
<table border="1"><tr><th>Rule</th><th>Description</th><th>Job type</th></tr>
<s:iterator value="rules"><tr><td><s:property value="name"/></td><td><s:property value="description"/></td><td><s:property value="jobType"/></td></tr></s:iterator>
</table>
</body></html>
