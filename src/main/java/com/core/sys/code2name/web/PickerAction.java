/*
 * Serves picker lookups over HTTP. doList reads the definition, code, name and condition request
 * parameters and folds them into one semicolon-separated condition string. It then asks
 * DefaultCode2Name for a DataPackage scoped to the user's city id. The result is written straight
 * to the response, wrapped as a DataTablePage when the DataTable marker is sent.
 */
package com.core.sys.code2name.web;

import com.core.jop.infrastructure.component.Code2Name;
import com.core.jop.infrastructure.db.DBAccessUser;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.ui.component.DefaultCode2Name;
import com.core.sys.util.PageUtils;
import com.core.sys.util.object.DataTablePage;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.apache.struts2.ServletActionContext;

public class PickerAction extends BaseAction{
	private static final long serialVersionUID = -481324566921876801L;
	private final Log log = LogFactory.getLog(PickerAction.class);

	@Override
	public String doList() throws Exception {
		HttpServletResponse response = ServletActionContext.getResponse();
		HttpServletRequest request = ServletActionContext.getRequest();
		
		String definition = request.getParameter("definition");
		String code = request.getParameter("code");
		String name = request.getParameter("name");
		String dt = request.getParameter(DataTablePage.DT);
		String condition = StringUtils.defaultString(request.getParameter("condition"));
		
		try {
			// Paging and ordering are only set up when the inherited param is absent, so a param
			// bound beforehand keeps its own settings.
			if(param == null) {
				param = new DBQueryParam();
				if(DataTablePage.DataTable.equals(dt)) {
					String colId = request.getParameter("order[0][column]");
					String orderby = request.getParameter("columns["+ colId +"][data]");
					this.setParam4DataTable();
					// Orders by the data name of the column whose index the table sent, giving for
					// example ";_orderby:NAME".
					condition = condition + ";" + "_orderby:" + orderby;
				}
			}
			Code2Name comp = new DefaultCode2Name();
			DBAccessUser user = this.getDBAccessUser();
			// Definitions are looked up with a leading '#', so "user" becomes "#user".
			if(!definition.startsWith("#")) {
				definition = "#" + definition;
			}
			if(StringUtils.isNotBlank(code)) {
				condition = condition + ";" + "CODE:" + code;
			}
			if(StringUtils.isNotBlank(name)) {
				condition = condition + ";" + "NAME:" + name;
			}
			// Drops the separator left when condition began empty, e.g. ";CODE:7" becomes
			// "CODE:7".
			if(condition.startsWith(";")) {
				condition = condition.substring(1);
			}
			DataPackage dp = comp.valueListPackage(definition, condition, param, user.getCityid());
			if(DataTablePage.DataTable.equals(dt)) {
				DataTablePage dtp = new DataTablePage(dp);
			
				PageUtils.writePage(dtp, response, "yyyy-MM-dd HH:mm:ss");
			} else {
				PageUtils.writePage(dp, response, "yyyy-MM-dd HH:mm:ss");
			}
		} catch(Exception e) {
			// The error is logged here and rethrown, so the caller still sees the failure.
			log.error(e);
			throw e;
		}
		// Returns null because the page has already been written to the response.
		return null;
	}
}
