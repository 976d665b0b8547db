/*
 * Control-layer contract for operator-role records: the standard create, update, remove and find
 * operations on OperRoleVO, plus a query returning the roles held by one operator.
 */
package com.core.sys.user.operrole.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.user.operrole.persistent.OperRoleDBParam;
import com.core.sys.user.operrole.persistent.OperRoleVO;

import java.io.Serializable;

public interface OperRole extends AbstractControl{
	
	public OperRoleVO doCreate(OperRoleVO vo) throws Exception;
	
	public void doRemoveByVO(OperRoleVO vo) throws Exception;
	
	public void doRemoveByPK(Serializable pk) throws Exception;
	
	public OperRoleVO doUpdate(OperRoleVO vo) throws Exception;
	
	public OperRoleVO doFindByPk(Serializable pk) throws Exception;
	
	/**
	 * params carries the filter conditions, and OperRoleBO passes it unchanged to the DAO.
	 */
	public DataPackage doQuery(OperRoleDBParam params) throws Exception;
	
	//根据操作员查询拥有的角色
	public DataPackage doQueryRolesWithOperId(String operId) throws Exception;

}
