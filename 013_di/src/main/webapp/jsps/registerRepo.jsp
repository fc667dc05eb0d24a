<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Repository registration</title></head><body>
<%@ include file="top.jspf" %>
<h2>Repository registration</h2>
<s:form action="registerRepoDnet">
<s:hidden name="usingOpenDoar" value="%{readonlyOfficialName}"/>
Typology: <s:select name="typology" list="typologies" headerKey="" headerValue="--"/> or other: <s:textfield name="customTypology"/><br/>
Official name: <s:textfield name="officialName" readonly="%{readonlyOfficialName}" size="60"/><br/>
English name: <s:textfield name="englishName" size="60"/><br/>
Description: <s:textarea name="description" rows="3" cols="60"/><br/>
Logo URL: <s:textfield name="iconUrl" size="60"/><br/>
Country: <s:select name="country" list="countries" headerKey="" headerValue="--"/><br/>
Latitude: <s:textfield name="latitude"/> Longitude: <s:textfield name="longtitude"/><br/>
Time zone: <s:select name="timezone" list="timezones" listKey="offset" listValue="name" value="%{timezone == null ? 0.0f : timezone}"/><br/>
Web site: <s:textfield name="entryUrl" size="60"/><br/>
Institution: <s:textfield name="repoInst" size="60"/><br/>
Administrator: <s:textfield name="adminName"/> e-mail: <s:textfield name="adminEmail"/> contact: <s:textfield name="adminContact"/><br/>
Access protocol: <s:select name="accessProtocol" list="{'OAI'}"/><br/>
Base URL: <s:textfield name="baseUrl" size="60"/><br/>
Exposed formats: <s:textfield name="exposedFormats"/> Exposed sets: <s:textfield name="exposedSets"/><br/>
Aggregator: <s:textfield name="aggregatorName"/><br/>
<s:submit value="Register"/>
</s:form>
</body></html>
