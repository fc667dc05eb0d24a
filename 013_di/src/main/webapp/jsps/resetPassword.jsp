<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Choose a new password</title></head><body>
<%@ include file="top.jspf" %>
<h2>Choose a new password</h2>
<s:form action="resetPassword">
Security code: <s:textfield name="securityCode"/><br/>
New password: <s:password name="password"/><br/>
New password again: <s:password name="repassword"/><br/>
<s:submit value="Change the password"/>
</s:form>
</body></html>
