<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>系统管理</title></head>
<body>
<p><s:property value="#session.USER.opername"/> (<s:property value="#session.USER.oprcode"/>)
	| <a href="${pageContext.request.contextPath}/sys/login_doLogout.action">退出</a></p>
<h3>收藏菜单</h3>
<ul>
<s:iterator value="favors">
	<li><a href="${pageContext.request.contextPath}<s:property value="moduleUri"/>"><s:property value="moduleName"/></a></li>
</s:iterator>
</ul>
<h3>菜单</h3>
<ul>
<s:iterator value="menus">
	<li><s:if test="moduleUri != null && moduleUri != ''">
		<a href="${pageContext.request.contextPath}<s:property value="moduleUri"/>"><s:property value="moduleName"/></a>
		<a href="${pageContext.request.contextPath}/sys/operfavor_doSaveMenue.action?moduleCode=<s:property value="moduleCode"/>">[收藏]</a>
	</s:if><s:else><s:property value="moduleName"/></s:else></li>
</s:iterator>
</ul>
</body>
</html>
