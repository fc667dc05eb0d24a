<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Register a repository by its base URL</title></head><body>
<%@ include file="top.jspf" %>
<h2>Register a repository by its base URL</h2>
<s:form action="repoRegistration">
Base URL: <s:textfield name="baseUrl" size="60"/> <s:submit value="Register"/>
</s:form>
</body></html>
