/*
 * Runs the two named SQL queries for operation log records, each time adding extra query
 * conditions to the caller's parameter object, which is changed in place.
 */
package com.core.sys.function.businesslog.managelog.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;
import com.core.jop.infrastructure.db.DataPackage;

import java.util.List;

public class ManagelogDAO extends AbstractDAO {
	
	public ManagelogDAO() {
		super(ManagelogVO.class);
	}

	/**
	 * 查询操作日志
	 */
	public DataPackage queryList(ManagelogDBParam param, List orgCodes) throws Exception {
		// 新增查询条件组织权限的组织编码
		param.getQueryConditions().put("orgCodes", orgCodes);
		return queryByNamedSqlQuery("system.managelog.queryList", param);
	}
	
	/**
	 * 查询下属组织操作日志
	 */
	public DataPackage queryAllSubList(ManagelogDBParam param) throws Exception {
		String orgcode = param.get_se_orgcode();
		param.getQueryConditions().put("orgcode", orgcode);
		// The code is read before the field is blanked, so the value still reaches the query as
		// the orgcode condition while the field itself goes out empty.
		param.set_se_orgcode("");
		return queryByNamedSqlQuery("system.managelog.queryAllSubList", param);
	}
}
