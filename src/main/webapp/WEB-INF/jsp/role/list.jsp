<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>角色</h3>
<form action="role_doSetRoleList.action">操作员(或角色组) <input name="operId" value="<s:property value="operId"/>">
<input type="submit" value="操作员角色"> <input type="submit" formaction="role_doSetGroupRoleList.action" value="角色组角色">
<input type="submit" formaction="role_doListExcept.action" value="除super外"> <input type="submit" formaction="role_doFullSubList.action" value="全部下级"></form>
<form action="role_doList.action">角色组 <s:select name="param.groupCode" list="groupList == null ? {} : groupList" listKey="groupCode" listValue="groupName" headerKey="" headerValue="" theme="simple"/> <input type="submit" value="按组查询"></form>
<s:set var="a" value="'role'"/><s:set var="q" value="{'_ski_roleCode','_ski_roleName','_se_orgCode'}"/>
<s:set var="cols" value="{'roleCode','roleName','roleDesc','roleState','typeCode','orgCode','groupName','selected'}"/><s:set var="pks" value="{'roleCode'}"/>
<s:set var="hid" value="#{'operId':operId==null?'':operId}"/><s:set var="btn" value="#{'doSaveOperRole':'保存为操作员角色','doSaveRoleGroup':'保存为角色组角色'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
</body></html>
