<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Log in</title></head><body>
<%@ include file="top.jspf" %>
<h2>Log in</h2>
<s:form action="login">
<s:if test="modeLdap">User name</s:if><s:else>E-mail</s:else>: <s:textfield name="email"/><br/>
Password: <s:password name="password"/><br/>
<s:checkbox name="rememberme"/> remember me<br/>
<s:submit value="Log in"/>
</s:form>
<p><s:a action="registerForm">Register</s:a> | <s:a action="forgotPasswordForm">Forgot your password?</s:a></p>
</body></html>
