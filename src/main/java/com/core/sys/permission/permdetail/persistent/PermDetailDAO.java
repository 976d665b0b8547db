/*
 * Data access for permission-detail records, bound to PermDetailVO through the base class; its one
 * query runs a named SQL statement with the caller's parameters.
 */
package com.core.sys.permission.permdetail.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;

public class PermDetailDAO extends AbstractDAO{

	public PermDetailDAO(){
		super(PermDetailVO.class);
	}
	/**
	 * 查询所有权限明细记录
	 * @param queryParam 查询参数
	 * @return 全部权限明细
	 * @throws Exception
	 */
	public DataPackage queryAllPermDtls(DBQueryParam queryParam) throws Exception{
		// Sets the query-all flag on the caller's own parameter object, so that object stays
		// changed after this call returns.
		queryParam.setQueryAll(true);
		return queryByNamedSqlQuery("system.ctrlperm.queryAllPermDtls", queryParam);
	}
}
