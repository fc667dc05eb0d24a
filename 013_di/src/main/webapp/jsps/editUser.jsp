<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Your profile</title></head><body>
<%@ include file="top.jspf" %>
<h2>Your profile</h2>
<s:form action="saveUser">
First name: <s:textfield name="fname"/><br/>
Last name: <s:textfield name="lname"/><br/>
Institution: <s:textfield name="inst"/><br/>
<s:submit value="Save"/>
</s:form>
</body></html>
