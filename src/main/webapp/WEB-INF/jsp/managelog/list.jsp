<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>管理日志</h3>
<s:set var="a" value="'managelog'"/><s:set var="q" value="{'_ski_oprcode','_se_orgcode','_se_oprtype','_ne_opraction','_ne_oprstate','_dnl_oprtime','_dnm_oprtime'}"/>
<s:set var="cols" value="{'logid','oprtime','ip','oprcode','oprstate','opraction','oprtype','failcause','oprdata','orgcode'}"/><s:set var="pks" value="{'logid'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
<p><a href="managelog_doAllSubList.action?allsub=true">全部下级</a></p>
</body></html>
