/*
 * Declares the service for links between roles and role groups: create, update, remove and look up
 * link records, find a role's link by role code, and run a filtered query.
 */
package com.core.sys.user.rolerolegroup.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupDBParam;
import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupVO;

import java.io.Serializable;

/**
 * 角色角色组服务接口
 */
public interface RoleRolegroup extends AbstractControl {

	public RoleRolegroupVO doCreate(RoleRolegroupVO vo) throws Exception;

	/**
	 * Unlike the role-group service, the removals here return nothing and make no dependency
	 * check.
	 */
	public void doRemoveByVO(RoleRolegroupVO vo) throws Exception;

	public void doRemoveByPK(Serializable pk) throws Exception;

	public RoleRolegroupVO doUpdate(RoleRolegroupVO vo) throws Exception;

	public RoleRolegroupVO doFindByPk(Serializable pk) throws Exception;

	/**
	 * 根据角色ID查询相关信息
	 * 
	 * @param roleCode
	 */
	public RoleRolegroupVO doFindByRoleId(Serializable roleCode)
			throws Exception;

	public DataPackage doQuery(RoleRolegroupDBParam params) throws Exception;

}
