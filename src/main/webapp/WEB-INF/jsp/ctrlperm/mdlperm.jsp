<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>模块权限</h3>
<form action="ctrlperm_doListWithSettedPerm.action">模块 <input name="param.moduleCode" value="<s:property value="param.moduleCode"/>"> <input type="submit" value="查询"></form>
<table border="1"><tr><th>已关联</th><th>permCode</th><th>permName</th><th>permDesc</th><th>permTypeCode</th></tr>
<s:iterator value="dp.datas"><tr><td><s:if test="selected">是</s:if></td><td><s:property value="permCode"/></td><td><s:property value="permName"/></td><td><s:property value="permDesc"/></td><td><s:property value="permTypeCode"/></td></tr></s:iterator></table>
<p><a href="module_doEdit.action?param._pk=<s:property value="param.moduleCode"/>">编辑模块及其权限</a> <a href="ctrlperm_doList.action">权限列表</a></p>
</body></html>
