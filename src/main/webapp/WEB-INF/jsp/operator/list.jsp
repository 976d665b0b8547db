<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>操作员</h3>
<s:set var="a" value="'operator'"/><s:set var="q" value="{'_se_orgCode','_ski_operId','_ski_operName'}"/>
<s:set var="cols" value="{'operId','orgCode','operName','operLevel','state','sex','email','telno','operType','areaCode'}"/><s:set var="pks" value="{'operId'}"/>
<%@ include file="/WEB-INF/jsp/common/list.jspf" %>
<p>部门: <s:iterator value="orgList"><a href="operator_doList.action?param._se_orgCode=<s:property value="orgCode"/>"><s:property value="orgName"/></a> </s:iterator></p>
<form action="operator_doGetDetail.action">操作员 <input name="param._ski_operId"> 名称 <input name="param._ski_operName"> <input type="submit" value="详情">
<input type="submit" formaction="operator_doFullSubList.action" value="全部下级"> <input type="submit" formaction="operator_doListExcept.action" value="除本人外">
<a href="operator_changepwd.action">修改密码</a> <a href="role_doSetRoleList.action">操作员角色</a></form>
</body></html>
