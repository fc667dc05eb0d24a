<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Repository</title></head><body>
<%@ include file="top.jspf" %>
<h2>Repository</h2>
<form>
Typology: <s:select name="r.typology" list="typologies" headerKey="" headerValue="--"/> or other: <s:textfield name="customTypology"/><br/>
Official name: <s:textfield name="r.officialName" size="60" readonly="true"/><br/>
English name: <s:textfield name="r.englishName" size="60"/><br/>
Description: <s:textarea name="r.description" rows="3" cols="60"/><br/>
Logo URL: <s:textfield name="r.iconUrl" size="60"/><br/>
Country: <s:select name="r.country" list="countries" headerKey="" headerValue="--"/><br/>
Latitude: <s:textfield name="r.latitude"/> Longitude: <s:textfield name="r.longtitude"/><br/>
Time zone: <s:select name="r.timezone" list="timezones" listKey="offset" listValue="name"/><br/>
Web site: <s:textfield name="r.entryUrl" size="60"/><br/>
Institution: <s:textfield name="r.repositoryInstitution" size="60"/><br/>
Administrator: <s:textfield name="r.administratorName"/> e-mail: <s:textfield name="r.administratorEmail"/> contact: <s:textfield name="r.administratorContactInfo"/><br/>
Base URL: <s:textfield name="baseUrl" size="60"/><br/>
Exposed formats: <s:textfield name="exposedFormats"/> Exposed sets: <s:textfield name="exposedSets"/><br/>
</form>
</body></html>
