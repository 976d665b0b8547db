<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8" %>
<%@ include file="/WEB-INF/jsp/common/head.jspf" %>
<p style="color:red"><s:property value="exception.message"/></p>
</body></html>
