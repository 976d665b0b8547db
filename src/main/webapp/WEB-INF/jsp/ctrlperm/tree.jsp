<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>权限树</h3>
<ul><s:iterator value="permdp.datas" var="p"><li><s:property value="permCode"/> <s:property value="permName"/>
<a href="ctrlperm_doEditVO.action?param._pk=<s:property value="permCode"/>">编辑</a> <a href="ctrlperm_doDelete.action?param._selectitem=<s:property value="permCode"/>">删除</a>
<a href="permdetail_doNew.action?form.permCode=<s:property value="permCode"/>">新增明细</a>
<ul><s:iterator value="permdtldp.datas.{? #this.permCode == #p.permCode}"><li><s:property value="permData"/> <s:property value="permDetaDesc"/>
<a href="permdetail_doEdit.action?param._pk=<s:property value="detailId"/>">编辑</a> <a href="permdetail_doDelete.action?param._selectitem=<s:property value="detailId"/>">删除</a></li></s:iterator></ul></li></s:iterator></ul>
<p><a href="ctrlperm_doNew.action">新增权限</a> <a href="ctrlperm_doList.action">权限列表</a></p>
</body></html>
