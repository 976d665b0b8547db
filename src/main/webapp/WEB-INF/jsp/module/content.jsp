<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>菜单</h3>
<s:set var="a" value="'module'"/><s:set var="sv" value="'doSaveAndSetPerm'"/>
<s:set var="f" value="{'moduleCode','moduleName','moduleType','moduleUri','moduleView','moduleDesc','parentCode'}"/>
<%@ include file="/WEB-INF/jsp/common/content.jspf" %>
<p>关联权限:<s:set var="mc" value="form.moduleCode"/><s:bean name="com.core.sys.permission.ctrlperm.web.CtrlPermAction" var="cp"><s:param name="param.moduleCode" value="#mc"/><s:param name="param._pagesize" value="'0'"/></s:bean>
<s:set var="x" value="#cp.doListWithSettedPerm()"/><s:iterator value="#cp.dp.datas"><label><input type="checkbox" name="param._selectitem" value="<s:property value="permCode"/>"<s:if test="selected"> checked</s:if>><s:property value="permName"/></label> </s:iterator></p>
<input type="submit" value="保存"> <input type="submit" formaction="module_doSave.action" value="只保存菜单"></form>
<p><a href="module_doList.action">返回列表</a> <a href="module_doTreeList.action">菜单树</a></p>
</body></html>
