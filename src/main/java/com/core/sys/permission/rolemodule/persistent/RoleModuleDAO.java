/*
 * Persistence for role-module records, bound to RoleModuleVO through the base class, plus four
 * read-only lookups. Each lookup builds its own RoleModuleDBParam, puts its input into the
 * query-conditions map, declares one String result column, turns on query-all, and runs a named
 * SQL statement. The condition keys and column names must match those named statements.
 */
package com.core.sys.permission.rolemodule.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;
import com.core.jop.infrastructure.db.DataPackage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RoleModuleDAO extends AbstractDAO {
	public RoleModuleDAO() {
		super(RoleModuleVO.class);

	}
	
	public DataPackage queryAuthorizedMenusWithRolesByOperId(String operId)
			throws Exception {
		
		RoleModuleDBParam dbp = new RoleModuleDBParam();
		// The key is lowercase "operid" here, while doQueryRolePerm uses "operId"; each must match
		// the parameter name in its own named query.
		dbp.getQueryConditions().put("operid", operId);
		
		dbp.setSelectFieldsString("moduleCodes");
		
		// Maps the single selected field to String so the returned column is typed as a String.
		Map fieldClass = new HashMap();
		fieldClass.put("moduleCodes", java.lang.String.class);

		dbp.setSelectFieldsClass(fieldClass);
		
		dbp.setQueryAll(true);
		return this.queryByNamedSqlQuery("system.permission.queryAthorizedMenusWithRolesByOperId", dbp);
	}
	
	public DataPackage queryAuthorizedMenusWithRoles(List roleCodes)
			throws Exception {
		
		RoleModuleDBParam dbp = new RoleModuleDBParam();
		// The whole list goes in as one condition value, not one entry per role code.
		dbp.getQueryConditions().put("roleCodes", roleCodes);
		
		dbp.setSelectFieldsString("moduleCodes");
		
		Map fieldClass = new HashMap();
		fieldClass.put("moduleCodes", java.lang.String.class);

		dbp.setSelectFieldsClass(fieldClass);
		
		dbp.setQueryAll(true);
		return this.queryByNamedSqlQuery("system.permission.queryAthorizedMenusByRoles", dbp);
	}
	/**
	 * 根据模块编号和用户ID查询拥有权限的记录数
	 */
	public DataPackage doQueryRolePerm(String moduleCode, String operId)throws Exception{
		RoleModuleDBParam dbp = new RoleModuleDBParam();
		// Both conditions are set, so the query is filtered by module code and operator together.
		dbp.getQueryConditions().put("moduleCode", moduleCode);
		dbp.getQueryConditions().put("operId", operId);
		// Selects the singular moduleCode column, unlike the two menu queries, which select
		// moduleCodes.
		dbp.setSelectFieldsString("moduleCode");
		Map fieldClass = new HashMap();
		fieldClass.put("moduleCode", java.lang.String.class);
		dbp.setSelectFieldsClass(fieldClass);
		dbp.setQueryAll(true);
		return this.queryByNamedSqlQuery("system.permission.queryMenusByOpAndMoudleCode", dbp);

	}
	
	/**
	 * 根据请求路径查询moudleCode
	 */
	public DataPackage doQueryMoudleCodeByUri(String moduleUri)
			throws Exception {
		RoleModuleDBParam dbp=new RoleModuleDBParam();
		// The URI string is the only condition, and the result is read back through the moduleCode
		// column.
		dbp.getQueryConditions().put("moduleUri", moduleUri);
		dbp.setSelectFieldsString("moduleCode");
		Map fieldClass = new HashMap();
		fieldClass.put("moduleCode", java.lang.String.class);
		dbp.setSelectFieldsClass(fieldClass);
		dbp.setQueryAll(true);
		return this.queryByNamedSqlQuery("system.permission.queryMoudleCodeByMoudleURI", dbp);
	}

}
