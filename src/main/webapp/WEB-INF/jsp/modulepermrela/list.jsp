<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>模块权限关联</h3>
<s:set var="a" value="'modulepermrela'"/><s:set var="q" value="{'_ne_moduleCode'}"/>
<s:set var="cols" value="{'moduleCode','permCode'}"/><s:set var="pks" value="{'moduleCode','permCode'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
</body></html>
