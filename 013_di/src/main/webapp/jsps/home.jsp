<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Home</title></head><body>
<%@ include file="top.jspf" %>
<h2>Home</h2>
<p>Validates OAI-PMH repositories: their content against the chosen rules, and how they answer the protocol's verbs.</p>
</body></html>
