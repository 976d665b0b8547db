<%@ page contentType="text/html;charset=UTF-8" pageEncoding="UTF-8" %>
<%@ taglib prefix="s" uri="/struts-tags" %>
<!DOCTYPE html>
<html>
<head><meta charset="UTF-8"><title>系统管理 - 登录</title></head>
<body>
<h2>系统管理</h2>
<p style="color:red"><s:property value="resultmsg"/></p>
<form method="post" action="${pageContext.request.contextPath}/sys/login_doLogin.action">
	<p>操作员代码: <input type="text" name="operId" value="<s:property value="operId"/>"></p>
	<p>密码: <input type="password" name="password"></p>
	<p><input type="submit" value="登录"></p>
</form>
</body>
</html>
