/*
 * Session control bean that carries out RoleModule by building a RoleModuleDAO for the current
 * user on each call and handing the work to it. The create, update and both remove methods catch
 * any exception, mark the container transaction rollback-only, and rethrow it, so the caller still
 * sees the failure. The lookup and query methods add no error handling and return the DAO's
 * results unchanged.
 */
package com.core.sys.permission.rolemodule.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.rolemodule.persistent.RoleModuleDAO;
import com.core.sys.permission.rolemodule.persistent.RoleModuleDBParam;
import com.core.sys.permission.rolemodule.persistent.RoleModuleVO;

import java.io.Serializable;
import java.util.List;

public class RoleModuleBO extends AbstractControlBean implements RoleModule {

	/**
	 * 新增
	 */
	public RoleModuleVO doCreate(RoleModuleVO vo) throws Exception {
		// Marking the transaction rollback-only before rethrowing keeps the surrounding
		// transaction from committing after a failed write; the update and both remove methods use
		// the same pattern.
		try {
			// A new DAO is built on every call from this.user, so no DAO state is carried from one
			// call to the next.
			RoleModuleDAO dao = (RoleModuleDAO) DAOFactory.build(RoleModuleDAO.class, this.user);
			return (RoleModuleVO) dao.create(vo);
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	/**
	 * 删除
	 */
	public void doRemoveByVO(RoleModuleVO vo) throws Exception {
		try {
			RoleModuleDAO dao = (RoleModuleDAO) DAOFactory.build(RoleModuleDAO.class, this.user);
			dao.remove(vo);
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	public void doRemoveByPK(Serializable pk) throws Exception {
		try {
			RoleModuleDAO dao = (RoleModuleDAO) DAOFactory.build(RoleModuleDAO.class, this.user);
			dao.removeByPk(pk);
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	/**
	 * 更新
	 */
	public RoleModuleVO doUpdate(RoleModuleVO vo) throws Exception {
		try {
			RoleModuleDAO dao = (RoleModuleDAO) DAOFactory.build(RoleModuleDAO.class, this.user);
			return (RoleModuleVO) dao.update(vo);
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	/**
	 * 按主键查询
	 */
	public RoleModuleVO doFindByPk(Serializable pk) throws Exception {
		// Reads do not mark the transaction; an exception here propagates without flagging
		// rollback.
		RoleModuleDAO dao = (RoleModuleDAO) DAOFactory.build(RoleModuleDAO.class, this.user);
		return (RoleModuleVO) dao.findByPk(pk);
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

	/**
	 * Passes module_code and operId through unchanged and in the same order to the DAO's
	 * doQueryRolePerm.
	 */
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
