/*
 * Control contract for role-to-module permissions. It offers create, remove, update and key lookup
 * of RoleModuleVO records. It also has queries that return DataPackage results: module codes
 * authorized for an operator or for a list of roles, rows matching a module code and operator, and
 * the module code for a request URI. RoleModuleBO implements each method by passing the call to
 * RoleModuleDAO.
 */
package com.core.sys.permission.rolemodule.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.rolemodule.persistent.RoleModuleDBParam;
import com.core.sys.permission.rolemodule.persistent.RoleModuleVO;

import java.io.Serializable;
import java.util.List;

public interface RoleModule extends AbstractControl {

	public RoleModuleVO doCreate(RoleModuleVO vo) throws Exception;

	public void doRemoveByVO(RoleModuleVO vo) throws Exception;

	public void doRemoveByPK(Serializable pk) throws Exception;

	public RoleModuleVO doUpdate(RoleModuleVO vo) throws Exception;

	public RoleModuleVO doFindByPk(Serializable pk) throws Exception;

	public DataPackage doQuery(RoleModuleDBParam param) throws Exception;
	
	public DataPackage doQueryAuthorizedMenusWithRolesByOperId(String operId) throws Exception;
	
	/**
	 * roleCodes is a raw List; the DAO places the whole list into its query conditions.
	 */
	public DataPackage doQueryAuthorizedMenusWithRoles(List roleCodes) throws Exception;
	
	public DataPackage doQueryRolePerm(String module_code,String operId)throws Exception;
	
	public DataPackage doQueryMoudleCodeByUri(String moduleUri) throws Exception;
}
