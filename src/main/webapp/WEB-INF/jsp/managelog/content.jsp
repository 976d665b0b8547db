<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>管理日志</h3>
<s:set var="a" value="'managelog'"/><s:set var="f" value="{'logid','ip','oprcode','oprstate','opraction','oprtype','failcause','oprdata','orgcode'}"/><s:set var="d" value="{'oprtime'}"/>
<%@ include file="/WEB-INF/jsp/common/content.jspf" %>
<input type="submit" value="保存"></form>
<p><a href="managelog_doList.action">返回列表</a></p>
</body></html>
