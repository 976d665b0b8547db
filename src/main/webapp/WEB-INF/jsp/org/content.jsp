<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>组织</h3>
<form method="post" action="org_doSave.action"><input type="hidden" name="isNew" value="<s:property value="isNew"/>">
<input type="hidden" name="form.parentOrgType" value="<s:property value="form.parentOrgType"/>">
<p>orgCode: <input name="form.orgCode" value="<s:property value="form.orgCode"/>"<s:if test="form.disabled && !isNew"> readonly</s:if>></p>
<p>orgName: <input name="form.orgName" value="<s:property value="form.orgName"/>"></p>
<p>orgTypeCode: <s:select name="form.orgTypeCode" list="typeList" listKey="code" listValue="name" theme="simple"/></p>
<p>parentOrgCode: <input name="form.parentOrgCode" value="<s:property value="form.parentOrgCode"/>"<s:if test="form.disabled"> readonly</s:if>></p>
<p>区域: zoneNo <input name="zoneVO.zoneNo" value="<s:property value="zoneVO.zoneNo"/>"> zoneArea <input name="zoneVO.zoneArea" value="<s:property value="zoneVO.zoneArea"/>"></p>
<p>部门: <s:iterator value="{'departTypeCode','relaCode','askModeCode','workInd','defaultInd'}"><s:property/> <input name="depVO.<s:property/>" value="<s:property value="depVO[top]"/>"> </s:iterator></p>
<input type="submit" value="保存"></form>
<p><a href="org_doTreeList.action">组织树</a> <a href="org_doList.action">组织列表</a></p>
</body></html>
