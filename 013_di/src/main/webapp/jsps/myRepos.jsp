<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Your repositories</title></head><body>
<%@ include file="top.jspf" %>
<h2>Your repositories</h2>
<ul><s:iterator value="officialNames"><li><s:a action="prepareEditRepoDnet"><s:param name="officialName" value="top"/><s:property/></s:a></li></s:iterator></ul>
</body></html>
