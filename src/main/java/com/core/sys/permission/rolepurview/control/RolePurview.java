package com.core.sys.permission.rolepurview.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.rolepurview.persistent.RolePurviewDBParam;
import com.core.sys.permission.rolepurview.persistent.RolePurviewVO;

import java.io.Serializable;

/**
 * Data access for role permissions, where each permission is a module, role, permission code and
 * permission value. RoleModuleAction treats a null result from doFindByPk as no stored row. It
 * then creates the row, and otherwise updates it.
 */
public interface RolePurview extends AbstractControl{

	/**
	 * 新增权限
	 * @param vo
	 * @return
	 */
	public RolePurviewVO doCreate(RolePurviewVO vo) throws Exception;
	
	/**
	 * 删除权限
	 * @param vo
	 */
	public void doRemoveByVO(RolePurviewVO vo) throws Exception;
	
	/**
	 * 根据主键删除权限
	 * @param pk
	 */
	public void doRemoveByPK(Serializable pk) throws Exception;
	
	/**
	 * 修改权限
	 * @param vo
	 * @return
	 */
	public RolePurviewVO doUpdate(RolePurviewVO vo) throws Exception;
	
	/**
	 * 根据主键查找权限
	 * @param pk
	 * @return
	 */
	public RolePurviewVO doFindByPk(Serializable pk) throws Exception;
	
	/**
	 * 根据查询条件查询权限
	 * @param params
	 * @return
	 */
	public DataPackage doQuery(RolePurviewDBParam params) throws Exception;

	/**
	 * 据目标角色查询该角色在指定模块下的所有权限
	 * @param targetRoleCode 目标角色代码
	 * @param selectedModuleCode 选择的模块代码
	 * @return
	 */
	public DataPackage doQueryTargetRolePerms(String targetRoleCode, String selectedModuleCode) throws Exception;
	
	/**
	 * 据登录用户查询其角色在指定模块下的权限
	 * @param selfOperId 登录用户代码
	 * @param selectedModuleCode 选择的模块代码
	 * @return
	 */
	public DataPackage doQuerySelfRolePerms(String selfOperId, String selectedModuleCode) throws Exception;
	
	/**
	 * 获取组织机构树的业务权限
	 * @param selfOperId 登录用户代码
	 * @param selectedModuleCode 选择的模块代码
	 * @param orgBizPermCode 业务权限代码
	 * @return
	 * @throws Exception
	 */
	public DataPackage getOrgBizPerms(String selfOperId, String selectedModuleCode, String orgBizPermCode) throws Exception;
	
}
