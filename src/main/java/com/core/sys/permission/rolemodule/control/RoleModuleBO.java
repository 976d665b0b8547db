package com.core.sys.permission.rolemodule.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.rolemodule.persistent.RoleModuleDAO;
import com.core.sys.permission.rolemodule.persistent.RoleModuleDBParam;
import com.core.sys.permission.rolemodule.persistent.RoleModuleVO;

import java.io.Serializable;
import java.util.List;

/**
 * Each write method marks the container transaction rollback-only before rethrowing, so a failed
 * write is never committed.
 */
public class RoleModuleBO extends AbstractControlBean implements RoleModule {

	/**
	 * 新增
	 */
	public RoleModuleVO doCreate(RoleModuleVO session) throws Exception {
		try {
			// The DAO is built per call with the current user so the factory can bind that user to
			// it.
			RoleModuleDAO dao = (RoleModuleDAO) DAOFactory.build(RoleModuleDAO.class, this.user);
			return (RoleModuleVO) dao.create(session);
		} catch (Exception _ex) {
			// Rollback must be set before rethrowing; once the exception leaves, the transaction
			// would otherwise still commit.
			this.sessionContext.setRollbackOnly();
			throw _ex;
		}
	}

	/**
	 * 删除
	 */
	public void doRemoveByVO(RoleModuleVO session) throws Exception {
		try {
			RoleModuleDAO dao = (RoleModuleDAO) DAOFactory.build(RoleModuleDAO.class, this.user);
			dao.remove(session);
		} catch (Exception _ex) {
			this.sessionContext.setRollbackOnly();
			throw _ex;
		}
	}

	public void doRemoveByPK(Serializable sessionPK) throws Exception {
		try {
			RoleModuleDAO dao = (RoleModuleDAO) DAOFactory.build(RoleModuleDAO.class, this.user);
			dao.removeByPk(sessionPK);
		} catch (Exception _ex) {
			this.sessionContext.setRollbackOnly();
			throw _ex;
		}
	}

	/**
	 * 更新
	 */
	public RoleModuleVO doUpdate(RoleModuleVO session) throws Exception {
		try {
			RoleModuleDAO dao = (RoleModuleDAO) DAOFactory.build(RoleModuleDAO.class, this.user);
			return (RoleModuleVO) dao.update(session);
		} catch (Exception _ex) {
			this.sessionContext.setRollbackOnly();
			throw _ex;
		}
	}

	/**
	 * 按主键查询
	 */
	public RoleModuleVO doFindByPk(Serializable sessionPK) throws Exception {
		// Read-only methods skip the rollback handling because they make no changes.
		RoleModuleDAO dao = (RoleModuleDAO) DAOFactory.build(RoleModuleDAO.class, this.user);
		return (RoleModuleVO) dao.findByPk(sessionPK);
	}

	/**
	 * 按查询条件检索，返回相应的纪录
	 */
	public DataPackage doQuery(RoleModuleDBParam param) throws Exception {
		RoleModuleDAO dao = (RoleModuleDAO) DAOFactory.build(RoleModuleDAO.class, this.user);
		return dao.query(param);
	}
	
	/**
	 * 根据操作员ID查询所有授权的菜单模块记录
	 * @param operId 操作员ID
	 */
	public DataPackage doQueryAuthorizedMenusWithRolesByOperId(String operId) throws Exception{
		RoleModuleDAO dao = (RoleModuleDAO) DAOFactory.build(RoleModuleDAO.class, this.user);
		return dao.queryAuthorizedMenusWithRolesByOperId(operId);
	}
	
	/**
	 * 根据角色编号查询所有授权的菜单模块记录
	 * @param roleCodes 角色编号
	 */
	public DataPackage doQueryAuthorizedMenusWithRoles(List roleCodes) throws Exception{
		RoleModuleDAO dao = (RoleModuleDAO) DAOFactory.build(RoleModuleDAO.class, this.user);
		return dao.queryAuthorizedMenusWithRoles(roleCodes);
	}

	@Override
	public DataPackage doQueryRolePerm(String module_code, String operId)
			throws Exception {
		RoleModuleDAO dao = (RoleModuleDAO) DAOFactory.build(RoleModuleDAO.class, this.user);
		return dao.doQueryRolePerm(module_code, operId);
	}

	@Override
	public DataPackage doQueryMoudleCodeByUri(String moduleUri)
			throws Exception {
		RoleModuleDAO dao = (RoleModuleDAO) DAOFactory.build(RoleModuleDAO.class, this.user);
		return dao.doQueryMoudleCodeByUri(moduleUri);
	} 
}
