<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>菜单树</h3>
<table border="1"><tr><th>moduleCode</th><th>moduleName</th><th>moduleType</th><th>moduleUri</th><th>parentCode</th><th></th></tr>
<s:iterator value="dp.datas"><tr><td><s:property value="moduleCode"/></td><td><s:property value="moduleName"/></td><td><s:property value="moduleType"/></td><td><s:property value="moduleUri"/></td><td><s:property value="parentCode"/></td>
<td><a href="module_doNewSub.action?param._se_parentCode=<s:property value="moduleCode"/>">新增子菜单</a> <a href="module_doEditVO.action?param._pk=<s:property value="moduleCode"/>">编辑</a>
<a href="module_doDelete.action?param._selectitem=<s:property value="moduleCode"/>">删除</a> <a href="module_doList.action?param._se_parentCode=<s:property value="moduleCode"/>">子菜单</a>
<a href="module_doModulePaths.action?currentModuleCode=<s:property value="moduleCode"/>">路径</a> <a href="module_doAccessPaths.action?currentModuleCode=<s:property value="moduleCode"/>">访问路径</a></td></tr></s:iterator></table>
</body></html>
