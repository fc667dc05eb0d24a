<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Job summary</title></head><body>
<%@ include file="top.jspf" %>
<h2>Job summary</h2>
<p>Job <s:property value="job.id"/>: <s:property value="job.type"/> of <s:property value="job.repo"/> with rule set <s:property value="job.ruleset"/>,
by <s:property value="job.user"/>, started <s:property value="job.started"/>, ended <s:property value="job.ended"/>,
<s:property value="job.status"/>, score <s:property value="job.score"/>.</p>
<table border="1">
<tr><th>Rule</th><th>Description</th><th>Weight</th><th>Successes</th><th>Records that failed</th></tr>
<s:iterator value="entries">
<tr><td><s:property value="ruleId"/>. <s:property value="name"/></td><td><s:property value="description"/></td><td><s:property value="weight"/></td>
<td><s:property value="successes"/></td>
<td><s:if test="hasErrors"><s:iterator value="errors"><a href="<s:property value="urlPrefix"/><s:property/>"><s:property/></a><br/></s:iterator></s:if></td></tr>
</s:iterator>
</table>
</body></html>
