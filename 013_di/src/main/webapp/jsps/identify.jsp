<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Identify a repository</title></head><body>
<%@ include file="top.jspf" %>
<h2>Identify a repository</h2>
<s:form action="identifyRepository">
Base URL: <s:textfield name="baseUrl" size="60"/> <s:submit value="Identify"/>
</s:form>
</body></html>
