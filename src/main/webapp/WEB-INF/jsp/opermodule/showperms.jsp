<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>操作员授权: 菜单 <s:property value="param.moduleCode"/> 可授权限</h3>
<s:set var="a" value="'opermodule'"/><s:set var="k" value="'operId'"/>
<%@ include file="/WEB-INF/jsp/common/auth.jspf" %>
<%@ include file="/WEB-INF/jsp/common/perms.jspf" %>
</body></html>
