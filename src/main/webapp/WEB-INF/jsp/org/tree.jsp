<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>组织树</h3>
<table border="1"><tr><th>orgCode</th><th>orgName</th><th>orgTypeCode</th><th>parentOrgCode</th><th></th></tr>
<s:iterator value="dp.datas"><tr><td><s:property value="orgCode"/></td><td><s:property value="orgName"/></td><td><s:property value="orgTypeCode"/></td><td><s:property value="parentOrgCode"/></td>
<td><a href="org_doNew.action?param._se_parentOrgCode=<s:property value="orgCode"/>&form.parentOrgType=<s:property value="orgTypeCode"/>">新增下级</a> <a href="org_doEdit.action?param._pk=<s:property value="orgCode"/>">编辑</a>
<a href="org_doDelete.action?param._selectitem=<s:property value="orgCode"/>">删除</a> <a href="org_doList.action?param._se_parentOrgCode=<s:property value="orgCode"/>">下级</a>
<a href="org_doFullSubList.action?full=true&param._pk=<s:property value="orgCode"/>">全部下级</a> <a href="operator_doList.action?param._se_orgCode=<s:property value="orgCode"/>">操作员</a></td></tr></s:iterator></table>
<p><a href="org_doNew.action">新增</a> <a href="org_doList.action">组织列表</a></p>
</body></html>
