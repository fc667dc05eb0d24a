<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Register</title></head><body>
<%@ include file="top.jspf" %>
<h2>Register</h2>
<s:form action="register">
E-mail: <s:textfield name="email"/><br/>
Password: <s:password name="password"/><br/>
Password again: <s:password name="repassword"/><br/>
<s:if test="modeLdap || modeOpenAIRE">
User name: <s:textfield name="username"/><br/>
First name: <s:textfield name="firstName"/><br/>
Last name: <s:textfield name="lastName"/><br/>
</s:if>
<s:submit value="Register"/>
</s:form>
</body></html>
