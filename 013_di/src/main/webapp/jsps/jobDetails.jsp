<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Job details</title></head><body>
<%@ include file="top.jspf" %>
<h2>Job details</h2>
<p>Job <s:property value="job.id"/>: <s:property value="job.type"/> of <s:property value="job.repo"/> with rule set <s:property value="job.ruleset"/>,
by <s:property value="job.user"/>, started <s:property value="job.started"/>, ended <s:property value="job.ended"/>,
<s:property value="job.status"/>, score <s:property value="job.score"/>.</p>
<p><s:a action="prepareSummary"><s:param name="jobId" value="jobId"/>Summary</s:a></p>
<table border="1">
<tr><th>Rule</th><th>Record</th><th>Success</th><th>Status</th><th>Started</th><th>Ended</th></tr>
<s:iterator value="tasks">
<tr><td><s:property value="ruleId"/>. <s:property value="rule.name"/></td>
<td><s:if test="recordUrl != null"><a href="<s:property value="recordUrl"/>"><s:property value="recordIdentifier"/></a></s:if><s:else><s:property value="recordIdentifier"/></s:else></td>
<td><s:property value="success"/></td><td><s:property value="status"/></td><td><s:property value="started"/></td><td><s:property value="ended"/></td></tr>
</s:iterator>
</table>
</body></html>
