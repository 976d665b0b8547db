/*
 * Implements the role-to-group link service by building a link DAO for the current user on every
 * call and delegating to it. Create, update and both removals mark the transaction rollback-only
 * before rethrowing any exception. The three read methods have no such handling, so their failures
 * propagate unchanged.
 */
package com.core.sys.user.rolerolegroup.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupDAO;
import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupDBParam;
import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupVO;

import java.io.Serializable;

/**
 * 角色角色组服务类
 */
public class RoleRolegroupBO extends AbstractControlBean implements
		RoleRolegroup {

	private static final long serialVersionUID = -6204905184215737302L;

	public RoleRolegroupVO doCreate(RoleRolegroupVO vo) throws Exception {
		try {
			RoleRolegroupDAO dao = (RoleRolegroupDAO) DAOFactory.build(
					RoleRolegroupDAO.class, user);

			// No fields are filled in here, unlike role-group creation, so the caller supplies
			// every value of the link.
			return (RoleRolegroupVO) dao.create(vo);
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	public void doRemoveByVO(RoleRolegroupVO vo) throws Exception {
		try {
			RoleRolegroupDAO dao = (RoleRolegroupDAO) DAOFactory.build(
					RoleRolegroupDAO.class, user);
			dao.remove(vo);
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	public void doRemoveByPK(Serializable pk) throws Exception {
		try {
			RoleRolegroupDAO dao = (RoleRolegroupDAO) DAOFactory.build(
					RoleRolegroupDAO.class, user);
			dao.removeByPk(pk);
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	public RoleRolegroupVO doUpdate(RoleRolegroupVO vo) throws Exception {
		try {
			RoleRolegroupDAO dao = (RoleRolegroupDAO) DAOFactory.build(
					RoleRolegroupDAO.class, user);
			return (RoleRolegroupVO) dao.update(vo);
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	public RoleRolegroupVO doFindByPk(Serializable pk) throws Exception {
		RoleRolegroupDAO dao = (RoleRolegroupDAO) DAOFactory.build(
				RoleRolegroupDAO.class, user);
		return (RoleRolegroupVO) dao.findByPk(pk);
	}

	public RoleRolegroupVO doFindByRoleId(Serializable roleCode)
			throws Exception {
		RoleRolegroupDAO dao = (RoleRolegroupDAO) DAOFactory.build(
				RoleRolegroupDAO.class, user);
		// Matches on the roleCode property rather than the primary key, and casts the single
		// object that findByProperty returns.
		return (RoleRolegroupVO) dao.findByProperty("roleCode", roleCode);
	}

	public DataPackage doQuery(RoleRolegroupDBParam params) throws Exception {
		RoleRolegroupDAO dao = (RoleRolegroupDAO) DAOFactory.build(
				RoleRolegroupDAO.class, user);
		// Filters come entirely from the caller's params, unlike the role-group listing, which
		// builds a new parameter object.
		return dao.query(params);
	}

}
