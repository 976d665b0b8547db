<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>操作员临时授权</h3>
<s:set var="a" value="'opermodule'"/><s:set var="f" value="{'moduleCode','operId','useTimes'}"/><s:set var="d" value="{'createtime','starTtime','stopTime'}"/>
<%@ include file="/WEB-INF/jsp/common/content.jspf" %>
<input type="submit" value="保存"></form>
<p><a href="opermodule_doList.action">返回列表</a></p>
</body></html>
