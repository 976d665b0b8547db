/*
 * Loads role permission rows (permCode and permData only) through named SQL queries, each built
 * from a fresh RolePurviewDBParam whose query-condition map carries the bound values. The three
 * queries differ only in their condition keys and query names: by target role, by the operator's
 * own roles, and by organization business permission code.
 */
package com.core.sys.permission.rolepurview.persistent;

import com.core.jop.infrastructure.db.DataPackage;

public class RolePurviewDAO extends com.core.jop.infrastructure.db.AbstractDAO {

	public RolePurviewDAO() {
		super(RolePurviewVO.class);
	}
	
	/**
	 * 根据模块代码和角色编码拟载权限
	 * @param targetRoleCode String
	 * @param selectedModuleCode String
	 * @return DataPackage
	 */
	public DataPackage queryTargetRolePerms(String targetRoleCode,String selectedModuleCode) throws Exception {
		// The keys put into the condition map, not the _se_ fields, are what the named query
		// system.permission.queryTargetRolePerms must refer to; renaming a key here breaks that
		// binding.
		RolePurviewDBParam param = new RolePurviewDBParam();
		param.getQueryConditions().put("targetRoleCode", targetRoleCode);
		param.getQueryConditions().put("selectedModuleCode", selectedModuleCode);
		param.setSelectFieldsString("permCode,permData");
		param.setSelectFieldsUseVOType(true);
		param.setQueryAll(true);
		return this.queryByNamedSqlQuery("system.permission.queryTargetRolePerms", param);
	}
	
	/**
	 * 取当前用户所拥有角色在指定模块下的权限信息
	 * @param selfOperId String
	 * @param selectedModuleCode String
	 * @return DataPackage
	 * @throws Exception
	 */
	public DataPackage querySelfRolePerms(String selfOperId,String selectedModuleCode) throws Exception{
		RolePurviewDBParam param = new RolePurviewDBParam();
		param.getQueryConditions().put("operId", selfOperId);
		param.getQueryConditions().put("selectedModuleCode", selectedModuleCode);
		param.setSelectFieldsString("permCode,permData");
		param.setSelectFieldsUseVOType(true);
		param.setQueryAll(true);
		return this.queryByNamedSqlQuery("system.permission.querySelfRolePerms", param);
	}
	
	/**
	 * 查询机构业务权限
	 * @param selfOperId  String
	 * @param selectedModuleCode  String
	 * @param orgBizPermCode   String
	 * @return DataPackage
	 * @throws Exception
	 */
	public DataPackage queryOrgBizPerms(String selfOperId,String selectedModuleCode,String orgBizPermCode)throws Exception{
		// Same shape as querySelfRolePerms with an extra orgBizPermCode key; each call builds its
		// own param, so no state is shared between calls.
		RolePurviewDBParam param = new RolePurviewDBParam();
		param.getQueryConditions().put("operId", selfOperId);
		param.getQueryConditions().put("selectedModuleCode", selectedModuleCode);
		param.getQueryConditions().put("orgBizPermCode", orgBizPermCode);
		param.setSelectFieldsString("permCode,permData");
		param.setSelectFieldsUseVOType(true);
		param.setQueryAll(true);
		return this.queryByNamedSqlQuery("system.permission.queryOrgBizPerms", param);
	}
	
}
