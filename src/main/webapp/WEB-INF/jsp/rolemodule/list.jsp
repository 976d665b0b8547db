<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>角色授权</h3>
<form action="rolemodule_doLoadSelfAuthMenus.action">roleCode <input name="param.roleCode"> <input type="submit" value="本人可授权菜单">
<input type="submit" formaction="rolemodule_doLoadTargetAuthMenus.action" value="已授权菜单"></form>
<s:set var="a" value="'rolemodule'"/><s:set var="q" value="{'_se_roleCode','_ski_roleCode'}"/>
<s:set var="cols" value="{'moduleCode','roleCode'}"/><s:set var="pks" value="{'moduleCode','roleCode'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
</body></html>
