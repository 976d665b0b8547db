<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>角色授权</h3>
<s:set var="a" value="'rolemodule'"/><s:set var="f" value="{'moduleCode','roleCode'}"/><s:set var="d" value="{}"/>
<%@ include file="/WEB-INF/jsp/common/content.jspf" %>
<input type="submit" value="保存"></form>
<p><a href="rolemodule_doList.action">返回列表</a></p>
</body></html>
