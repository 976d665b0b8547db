<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>收藏菜单</h3>
<s:set var="a" value="'operfavor'"/><s:set var="q" value="{'_ski_operId'}"/>
<s:set var="cols" value="{'moduleCode','operId','createtime'}"/><s:set var="pks" value="{'moduleCode','operId'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
</body></html>
