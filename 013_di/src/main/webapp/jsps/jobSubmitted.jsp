<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: Job submitted</title></head><body>
<%@ include file="top.jspf" %>
<h2>Job submitted</h2>
<p>The validation has started. Its progress and results are in <s:a action="prepareJobBrowsing">your jobs</s:a>; a mail tells when it is over.</p>
</body></html>
