<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>常用操作</h3>
<s:set var="a" value="'lastuse'"/><s:set var="q" value="{'_se_operId'}"/>
<s:set var="cols" value="{'operId','moduleCode','rootCode'}"/><s:set var="pks" value="{'operId'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
</body></html>
