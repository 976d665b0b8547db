<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>角色组</h3>
<s:set var="a" value="'rolegroup'"/><s:set var="q" value="{'_ski_groupCode','_ski_groupName','_se_orgCode','_se_state'}"/>
<s:set var="cols" value="{'groupCode','groupName','orgCode','state','createtime'}"/><s:set var="pks" value="{'groupCode'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
<p><a href="rolegroup_doFullSubList.action?full=true">全部下级</a> <a href="role_doList.action">角色</a></p>
</body></html>
