<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>访问路径: <s:property value="currentModuleCode"/></h3>
<s:set var="cols" value="{'path','moduleCode','moduleName','moduleType','parentCode'}"/>
<%@ include file="/WEB-INF/jsp/common/table.jspf" %>
<p><a href="module_doTreeList.action">菜单树</a></p>
</body></html>
