/*
 * Reads operator module grants through the shared DAO base, which the constructor binds to
 * OperModuleVO. Its one query runs a named SQL statement filtered by operator id and returns only
 * the moduleCodes column as strings, unpaged.
 */
package com.core.sys.permission.opermodule.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.rolemodule.persistent.RoleModuleDBParam;

import java.util.HashMap;
import java.util.Map;

public class OperModuleDAO extends AbstractDAO {

	public OperModuleDAO() {
		super(OperModuleVO.class);
	}
	/**
	 * 查询某用户的具有临时权限的模块编号
	 */
	public DataPackage queryTempAuthMemusByOperId(String operId) throws Exception {
		// The operator id goes into the generic condition map of a role-module parameter object
		// rather than into a typed field.
		RoleModuleDBParam param = new RoleModuleDBParam();
		param.getQueryConditions().put("operId", operId);
		param.setSelectFieldsString("moduleCodes");
		Map fieldClass = new HashMap();
		fieldClass.put("moduleCodes", String.class);
		param.setSelectFieldsClass(fieldClass);
		param.setQueryAll(true);//不分页
		return this.queryByNamedSqlQuery("system.permission.queryTempAuthMemusByOperId", param);
	}

}
