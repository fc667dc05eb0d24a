<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Forgot your password</title></head><body>
<%@ include file="top.jspf" %>
<h2>Forgot your password</h2>
<s:form action="sendPassword">
E-mail: <s:textfield name="email"/><br/>
<s:submit value="Send me a security code"/>
</s:form>
</body></html>
