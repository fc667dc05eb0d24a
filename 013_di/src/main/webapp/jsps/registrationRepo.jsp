<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Register a repository</title></head><body>
<%@ include file="top.jspf" %>
<h2>Register a repository</h2>
<ul>
<li><s:a action="populateDoarList">Pick it from the OpenDOAR list</s:a></li>
<li><s:a action="prepareRegistrationRepoDnet">Fill in the registration form</s:a></li>
<li><s:a action="repoRegistrationForm">Give only its base URL</s:a></li>
</ul>
</body></html>
