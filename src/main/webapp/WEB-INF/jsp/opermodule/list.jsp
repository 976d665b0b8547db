<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>操作员临时授权</h3>
<form action="opermodule_doLoadSelfAuthMenus.action">operId <input name="param.operId"> <input type="submit" value="本人可授权菜单">
<input type="submit" formaction="opermodule_doLoadTargetAuthMenus.action" value="已授权菜单"></form>
<s:set var="a" value="'opermodule'"/><s:set var="q" value="{'_se_operId'}"/>
<s:set var="cols" value="{'moduleCode','operId','useTimes','createtime','starTtime','stopTime'}"/><s:set var="pks" value="{'moduleCode','operId'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
</body></html>
