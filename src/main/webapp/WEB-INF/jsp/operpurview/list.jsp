<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>操作员权限</h3>
<s:set var="a" value="'operpurview'"/><s:set var="q" value="{'_se_operId','_se_moduleCode'}"/>
<s:set var="cols" value="{'moduleCode','operId','permCode','permData'}"/><s:set var="pks" value="{'moduleCode','operId','permCode'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
</body></html>
