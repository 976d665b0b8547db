<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>操作员授权: 本人可授权菜单</h3>
<s:set var="a" value="'opermodule'"/><s:set var="k" value="'operId'"/><s:set var="t" value="'self'"/>
<%@ include file="/WEB-INF/jsp/common/auth.jspf" %>
</body></html>
