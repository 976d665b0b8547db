<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>角色</h3>
<s:set var="a" value="'role'"/><s:set var="f" value="{'roleCode','roleName','roleDesc','roleState','typeCode','orgCode'}"/><s:set var="d" value="{'createtime'}"/>
<%@ include file="/WEB-INF/jsp/common/content.jspf" %>
<p>角色组: <s:select name="form.groupCode" list="groupList != null ? groupList : {}" listKey="groupCode" listValue="groupName" headerKey="" headerValue="" value="form.groupCode != null ? form.groupCode : roleGroupCode" theme="simple"/></p>
<input type="submit" value="保存"></form>
<p><a href="role_doList.action">返回列表</a></p>
</body></html>
