<%@ page contentType="text/html; charset=UTF-8" %><%@ taglib prefix="s" uri="/struts-tags" %>
<html><head><title>Validator: New content and usage validation</title></head><body>
<%@ include file="top.jspf" %>
<h2>New content and usage validation</h2>
<p>Rule set: <s:iterator value="ruleSetMap.keySet()" var="setId">
<a href="#" onclick="showRules('<s:property value="#setId"/>'); return false;"><s:property value="ruleSetMap[#setId]"/></a>
(<s:a action="fetchRuleDescriptions"><s:param name="ruleSetId" value="#setId"/>rules</s:a><s:if test="#session.isAdmin == 'true' && #setId != '-1'">,
<s:a action="getRules"><s:param name="setId" value="#setId"/>edit</s:a></s:if>) </s:iterator></p>
<s:form action="validateRules">
<input type="radio" name="selection" value="select" checked="checked"/>
<s:select name="baseUrl" list="repositories" headerKey="" headerValue="-- registered repositories --"/>
<input type="radio" name="selection" value="type"/> base URL: <s:textfield name="baseUrl2" size="50"/><br/>
Records: <s:textfield name="records" value="10" size="5"/> Set: <s:textfield name="set" value="All Sets"/>
<s:checkbox name="random"/> random records
<div id="rules"></div>
<s:submit value="Validate"/>
</s:form>
<script>
function showRules(setId) {
  var req = new XMLHttpRequest();
  req.open("GET", "populateRulesJson.action?ruleSetId=" + setId);
  req.onload = function () {
    var json = JSON.parse(req.responseText), html = "";
    [["contentRules", "Content rules"], ["usageRules", "Usage rules"]].forEach(function (kind) {
      html += "<p>" + kind[1] + ":<br/>";
      json[kind[0]].forEach(function (r) {
        html += "<input type='checkbox' checked='checked' value='true' name='" + kind[0] + "[" + r.id + "]'/> " + r.name + ": " + r.description + "<br/>";
      });
      html += "</p>";
    });
    document.getElementById("rules").innerHTML = html;
  };
  req.send();
}
showRules("-1");
</script>
</body></html>
