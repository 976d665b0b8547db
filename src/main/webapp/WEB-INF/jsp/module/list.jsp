<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>菜单</h3>
<s:set var="a" value="'module'"/><s:set var="q" value="{'_se_parentCode','_se_moduleCode','_se_moduleType','_se_moduleName'}"/>
<s:set var="cols" value="{'moduleCode','moduleName','moduleType','moduleUri','moduleView','moduleDesc','parentCode'}"/><s:set var="pks" value="{'moduleCode'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
<form action="module_doModulePaths.action">模块 <input name="currentModuleCode" value="<s:property value="currentModuleCode"/>"> <input type="submit" value="模块路径"> <input type="submit" formaction="module_doAccessPaths.action" value="访问路径"> <a href="module_doTreeList.action">菜单树</a></form>
</body></html>
