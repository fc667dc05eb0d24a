<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Your jobs</title></head><body>
<%@ include file="top.jspf" %>
<h2>Your jobs</h2>
<table border="1">
<tr><th>Id</th><th>Type</th><th>Repository</th><th>Rule set</th><th>User</th><th>Started</th><th>Ended</th><th>Duration</th><th>Status</th><th>Score</th><th></th></tr>
<s:iterator value="jobs">
<tr><td><s:property value="id"/></td><td><s:property value="type"/></td><td><s:property value="repo"/></td><td><s:property value="ruleset"/></td>
<td><s:property value="user"/></td><td><s:property value="started"/></td><td><s:property value="ended"/></td><td><s:property value="duration"/></td>
<td><s:property value="status"/></td><td><s:property value="score"/></td>
<td><s:a action="prepareJobDetails"><s:param name="jobId" value="id"/>details</s:a>
<s:a action="prepareSummary"><s:param name="jobId" value="id"/>summary</s:a></td></tr>
</s:iterator>
</table>
</body></html>
