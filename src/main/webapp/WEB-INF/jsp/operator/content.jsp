<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>操作员</h3>
<s:set var="a" value="'operator'"/><s:set var="f" value="{'operId','operName','operLevel','state','dutyCode','sex','email','telno','address','postcode','operType','operFlag','areaCode'}"/><s:set var="d" value="{'createtime'}"/>
<%@ include file="/WEB-INF/jsp/common/content.jspf" %>
<p>orgCode: <s:if test="orgList != null"><s:select name="form.orgCode" list="orgList" listKey="orgCode" listValue="orgName" theme="simple"/></s:if><s:else><input name="form.orgCode" value="<s:property value="form.orgCode"/>"></s:else></p>
<s:if test="isNew"><p>pssword: <input type="password" name="form.pssword"></p></s:if>
<p>角色:<s:set var="oid" value="form.operId"/><s:bean name="com.core.sys.user.role.web.RoleAction" var="ra"><s:param name="operId" value="#oid"/><s:param name="param._pagesize" value="'0'"/></s:bean>
<s:set var="x" value="#ra.doSetRoleList()"/><s:iterator value="#ra.dp.datas"><label><input type="checkbox" name="param._selectitem" value="<s:property value="roleCode"/>"<s:if test="selected"> checked</s:if>><s:property value="roleName"/></label> </s:iterator></p>
<input type="submit" value="保存"></form>
<p><a href="operator_doList.action">返回列表</a></p>
</body></html>
