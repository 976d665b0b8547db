<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>登录日志</h3>
<s:set var="a" value="'loginlog'"/><s:set var="f" value="{'logId','operId','orgCode'}"/><s:set var="d" value="{'loginTime','logoutTime'}"/>
<%@ include file="/WEB-INF/jsp/common/content.jspf" %>
<input type="submit" value="保存"></form>
<p><a href="loginlog_doList.action">返回列表</a></p>
</body></html>
