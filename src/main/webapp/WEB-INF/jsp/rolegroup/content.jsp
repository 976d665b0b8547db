<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>角色组</h3>
<s:set var="a" value="'rolegroup'"/><s:set var="f" value="{'groupCode','groupName','orgCode','state'}"/><s:set var="d" value="{'createtime'}"/>
<%@ include file="/WEB-INF/jsp/common/content.jspf" %>
<input type="submit" value="保存"></form>
<p><a href="rolegroup_doList.action">返回列表</a></p>
</body></html>
