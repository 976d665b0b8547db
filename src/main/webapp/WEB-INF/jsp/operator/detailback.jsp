<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<h3>操作员详情</h3>
<s:set var="cols" value="{'operId','orgCode','operName','operLevel','state','dutyCode','sex','email','telno','address','postcode','operType','operFlag','createtime','areaCode'}"/>
<%@ include file="/WEB-INF/jsp/common/table.jspf" %>
<p><a href="operator_doList.action">返回列表</a></p>
</body></html>
