<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: OpenDOAR repositories</title></head><body>
<%@ include file="top.jspf" %>
<h2>OpenDOAR repositories</h2>
<s:iterator value="countries" var="country">
<h3><s:property value="#country"/></h3>
<ul><s:iterator value="repositoriesMap[#country]">
<li><s:a action="prepareDoarRegistration"><s:param name="officialName" value="top['name']"/><s:property value="top['name']"/></s:a> <s:property value="top['url']"/></li>
</s:iterator></ul>
</s:iterator>
</body></html>
