<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>权限</h3>
<s:set var="a" value="'ctrlperm'"/><s:set var="q" value="{'_se_permCode','_ski_permCode'}"/>
<s:set var="cols" value="{'permCode','permName','permDesc','permTypeCode','portNo'}"/><s:set var="pks" value="{'permCode'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
<p><a href="ctrlperm_doTreeList.action">权限树</a> <a href="ctrlperm_doPermList.action">模块权限</a></p>
</body></html>
