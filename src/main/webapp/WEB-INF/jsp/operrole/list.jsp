<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>操作员角色</h3>
<s:set var="a" value="'operrole'"/><s:set var="q" value="{'_se_operId','_se_roleCode'}"/>
<s:set var="cols" value="{'operId','roleCode','createtime','starTtime','stopTime'}"/><s:set var="pks" value="{'operId','roleCode'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
</body></html>
