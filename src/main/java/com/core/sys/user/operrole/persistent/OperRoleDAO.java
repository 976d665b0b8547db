/*
 * Runs the named query "system.operrole.queryRolesWithOperId" on the OperRoleVO DAO, with the
 * given operator id as its only condition and the query-all flag set, and returns the resulting
 * DataPackage.
 */
package com.core.sys.user.operrole.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;
import com.core.jop.infrastructure.db.DataPackage;

public class OperRoleDAO extends AbstractDAO {
    public OperRoleDAO() {
        super(OperRoleVO.class);
    }
    
    public DataPackage queryRolesWithOperId(String operId)throws Exception{
    	OperRoleDBParam param = new OperRoleDBParam();
    	param.getQueryConditions().put("operid", operId);
    	param.setQueryAll(true);
    	return this.queryByNamedSqlQuery("system.operrole.queryRolesWithOperId", param);
    }
}
