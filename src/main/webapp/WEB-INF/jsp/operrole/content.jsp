<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>操作员角色</h3>
<s:set var="a" value="'operrole'"/><s:set var="f" value="{'operId','roleCode'}"/><s:set var="d" value="{'createtime','starTtime','stopTime'}"/>
<%@ include file="/WEB-INF/jsp/common/content.jspf" %>
<input type="submit" value="保存"></form>
<p><a href="operrole_doList.action">返回列表</a></p>
</body></html>
