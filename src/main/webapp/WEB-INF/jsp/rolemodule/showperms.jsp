<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>角色授权: 菜单 <s:property value="param.moduleCode"/> 可授权限</h3>
<s:set var="a" value="'rolemodule'"/><s:set var="k" value="'roleCode'"/>
<%@ include file="/WEB-INF/jsp/common/auth.jspf" %>
<%@ include file="/WEB-INF/jsp/common/perms.jspf" %>
</body></html>
