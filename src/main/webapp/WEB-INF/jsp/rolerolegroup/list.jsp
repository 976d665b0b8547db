<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>角色组角色</h3>
<s:set var="a" value="'rolerolegroup'"/><s:set var="q" value="{}"/>
<s:set var="cols" value="{'groupCode','roleCode','createtime','starTtime','stopTime'}"/><s:set var="pks" value="{'groupCode','roleCode'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
</body></html>
