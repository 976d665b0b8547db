/*
 * Declares the role-group service: create, update, remove and look up role groups, list the groups
 * under an organisation, and find the group a role belongs to.
 */
package com.core.sys.user.rolegroup.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.user.rolegroup.persistent.RoleGroupDBParam;
import com.core.sys.user.rolegroup.persistent.RoleGroupVO;

import java.io.Serializable;

/**
 * 角色组服务接口
 */
public interface RoleGroup extends AbstractControl {

	public RoleGroupVO doCreate(RoleGroupVO vo) throws Exception;

	/**
	 * Returns false instead of throwing when the group is refused; the implementation refuses
	 * while any role is still linked to the group.
	 */
	public boolean doRemoveByVO(RoleGroupVO vo) throws Exception;

	public boolean doRemoveByPK(Serializable pk) throws Exception;

	public RoleGroupVO doUpdate(RoleGroupVO vo) throws Exception;

	public RoleGroupVO doFindByPk(Serializable pk) throws Exception;

	public DataPackage doQuery(RoleGroupDBParam params) throws Exception;

	public DataPackage doAllSubList(RoleGroupDBParam params) throws Exception;
	
	/**
	 * 通过角色编码查找角色组
	 * 
	 * @param roleCode
	 */
	public RoleGroupVO doFindGroupByRole(String roleCode) throws Exception;
}
