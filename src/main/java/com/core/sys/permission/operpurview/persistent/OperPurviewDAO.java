/*
 * Data access for OperPurviewVO records, inheriting generic create, update, remove, find and query
 * from AbstractDAO. It adds one named-query lookup of an operator's permission codes and values
 * within a module.
 */
package com.core.sys.permission.operpurview.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;
import com.core.jop.infrastructure.db.DataPackage;

public class OperPurviewDAO extends AbstractDAO {

	public OperPurviewDAO() {
		super(OperPurviewVO.class);
	}
	
	/**
	 * 查询指定用户的功能权限数据信息
	 * @param targetOperId
	 * @param selectedModuleCode
	 * @return DataPackage
	 * @throws Exception
	 */
	public DataPackage queryTargetOperPerms(String targetOperId, String selectedModuleCode) throws Exception {
		OperPurviewDBParam param = new OperPurviewDBParam();
		// These condition keys are the names that the named query
		// system.permission.queryTargetOperPerms receives for its operator and module filters.
		param.getQueryConditions().put("targetOperId", targetOperId);
		param.getQueryConditions().put("selectedModuleCode", selectedModuleCode);
		
		// 显示的字段
		param.setSelectFieldsString("permCode,permData");
		param.setSelectFieldsUseVOType(true);
		
		// 分页相关
		param.setQueryAll(true);
		
		return this.queryByNamedSqlQuery("system.permission.queryTargetOperPerms", param);
	}

}
