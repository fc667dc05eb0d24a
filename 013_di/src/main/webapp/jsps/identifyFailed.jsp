<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Identify a repository</title></head><body>
<%@ include file="top.jspf" %>
<h2>Identify a repository</h2>
<p><s:property value="baseUrl"/> does not answer the OAI-PMH Identify request.</p>
</body></html>
