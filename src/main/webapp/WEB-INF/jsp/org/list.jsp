<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>组织</h3>
<s:set var="a" value="'org'"/><s:set var="q" value="{'_se_parentOrgCode','_se_orgTypeCode','_ski_orgCode'}"/>
<s:set var="cols" value="{'orgCode','orgName','orgTypeCode','parentOrgCode'}"/><s:set var="pks" value="{'orgCode'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
<p><a href="org_doTreeList.action">组织树</a></p>
</body></html>
