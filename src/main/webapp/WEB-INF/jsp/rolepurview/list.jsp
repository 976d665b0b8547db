<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>角色权限</h3>
<s:set var="a" value="'rolepurview'"/><s:set var="q" value="{'_se_roleCode','_se_moduleCode'}"/>
<s:set var="cols" value="{'moduleCode','permCode','roleCode','permData'}"/><s:set var="pks" value="{'moduleCode','permCode','roleCode'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
</body></html>
