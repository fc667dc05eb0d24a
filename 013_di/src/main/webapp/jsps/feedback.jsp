<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Feedback</title></head><body>
<%@ include file="top.jspf" %>
<h2>Feedback</h2>
<s:form action="sendFeedback">
Subject: <s:textfield name="reason"/><br/>
<s:textarea name="message" rows="6" cols="60"/><br/>
<s:submit value="Send"/>
</s:form>
<s:form action="bugReporter">
Report an error: <s:textfield name="ex" size="60"/> <s:submit value="Report"/>
</s:form>
</body></html>
