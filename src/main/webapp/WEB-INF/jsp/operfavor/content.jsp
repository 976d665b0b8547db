<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>收藏菜单</h3>
<s:set var="a" value="'operfavor'"/><s:set var="f" value="{'moduleCode','operId'}"/><s:set var="d" value="{'createtime'}"/>
<%@ include file="/WEB-INF/jsp/common/content.jspf" %>
<input type="submit" value="保存"></form>
<p><a href="operfavor_doList.action">返回列表</a></p>
</body></html>
