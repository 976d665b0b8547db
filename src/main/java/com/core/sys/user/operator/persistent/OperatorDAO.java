/*
 * Builds an OperatorDBParam for each operator lookup, puts the lookup values into its
 * query-condition map under the names the named SQL statements expect, flags it to query all rows,
 * and passes it to the inherited queryByNamedSqlQuery, returning the resulting DataPackage.
 */
package com.core.sys.user.operator.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;
import com.core.jop.infrastructure.db.DataPackage;

public class OperatorDAO extends AbstractDAO {

	public OperatorDAO() {
		// Registers OperatorVO with the base DAO as the value type it handles.
		super(OperatorVO.class);
	}

	/**************************************************************************
	 * 用户自定义的查询方法
	 **************************************************************************/
	/**
	 * 根据机构和操作员角色查询操作员
	 */
	public DataPackage queryOprByOrgAndRole(String orgCode, String roleCode)throws Exception {
		OperatorDBParam pa = new OperatorDBParam();
		// The map keys must match the parameter names used by the named query
		// sys.oper.queryAllOprByOrgAndRole.
		pa.getQueryConditions().put("roleCode", roleCode);
		pa.getQueryConditions().put("orgCode", orgCode);
		pa.setQueryAll(true);
		return queryByNamedSqlQuery("sys.oper.queryAllOprByOrgAndRole", pa);
	}

	/**
	 * 根据任务定义中的指定操作员列表
	 */
	public DataPackage queryOprsByObjLink(final Long objId,final String objType) throws Exception {
		OperatorDBParam pa = new OperatorDBParam();
		pa.getQueryConditions().put("objId",objId);
		pa.getQueryConditions().put("objType",objType);
		pa.setQueryAll(true);
		return queryByNamedSqlQuery("sys.oper.queryOprsByObjLink", pa);
	}

	/**
	 * 根据任务定义中的外部对象查询操作员
	 */
	public DataPackage queryAllOprsByExGroupCode(final String groupCode)
			throws Exception {
		OperatorDBParam pa = new OperatorDBParam();
		pa.getQueryConditions().put("groupCode", groupCode);
		pa.setQueryAll(true);
		return queryByNamedSqlQuery("sys.oper.queryAllOprsByExGroupCode", pa);
	}
	
}
