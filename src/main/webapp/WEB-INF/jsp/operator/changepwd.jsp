<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>修改密码</h3>
<form method="post" action="operator_changepwd.action">
<p>原密码: <input type="password" name="form.pssword"></p>
<p>新密码: <input type="password" name="param.pwd"></p>
<input type="submit" value="修改"></form>
</body></html>
