<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>登录日志</h3>
<s:set var="a" value="'loginlog'"/><s:set var="q" value="{'_se_operId','_dnl_loginTime','_dnm_logoutTime'}"/>
<s:set var="cols" value="{'logId','operId','orgCode','loginTime','logoutTime'}"/><s:set var="pks" value="{'logId'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
</body></html>
