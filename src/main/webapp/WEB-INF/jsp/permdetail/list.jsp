<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>权限明细</h3>
<s:set var="a" value="'permdetail'"/><s:set var="q" value="{'_se_permCode','_se_permDetaDesc'}"/>
<s:set var="cols" value="{'detailId','permCode','permDetaType','permData','permDetaDesc'}"/><s:set var="pks" value="{'detailId'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
</body></html>
