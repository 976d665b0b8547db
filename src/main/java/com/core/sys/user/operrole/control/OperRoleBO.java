/*
 * Implements the operator-role contract the same way as the favourite bean: every method builds a
 * new OperRoleDAO from DAOFactory with the bean's user and delegates one call to it. Create, both
 * removes and update catch any exception, mark the container transaction rollback-only and rethrow
 * it. Find, query and the per-operator role lookup let exceptions pass through without marking the
 * transaction.
 */
package com.core.sys.user.operrole.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.user.operrole.persistent.OperRoleDAO;
import com.core.sys.user.operrole.persistent.OperRoleDBParam;
import com.core.sys.user.operrole.persistent.OperRoleVO;

import java.io.Serializable;

public class OperRoleBO extends AbstractControlBean implements OperRole{

	/**
	 * A fixed serialization id keeps serialized instances compatible as long as the class shape
	 * does not change.
	 */
	private static final long serialVersionUID = -6756533789537452263L;

	public OperRoleBO() {
		super();
	}

	public OperRoleVO doCreate(OperRoleVO vo) throws Exception {

		OperRoleDAO dao = null;

		try {
			dao = (OperRoleDAO) DAOFactory.build(OperRoleDAO.class,
					this.user);
			return (OperRoleVO) dao.create(vo);

		} catch (Exception ex) {
			// Rolling back here undoes the work of this call along with anything else done in the
			// same container transaction.
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	public void doRemoveByVO(OperRoleVO vo) throws Exception {	

		OperRoleDAO dao = null;

		try {
			dao = (OperRoleDAO) DAOFactory.build(OperRoleDAO.class,
					this.user);
			dao.remove(vo);

		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	public void doRemoveByPK(Serializable pk) throws Exception {

		OperRoleDAO dao = null;

		try {
			dao = (OperRoleDAO) DAOFactory.build(OperRoleDAO.class,
					this.user);
			dao.removeByPk(pk);

		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	public OperRoleVO doUpdate(OperRoleVO vo) throws Exception {
		OperRoleDAO dao = null;

		try {
			dao = (OperRoleDAO) DAOFactory.build(OperRoleDAO.class,
					this.user);
			return (OperRoleVO) dao.update(vo);

		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	public OperRoleVO doFindByPk(Serializable pk) throws Exception {

		OperRoleDAO dao = null;

		dao = (OperRoleDAO) DAOFactory.build(OperRoleDAO.class,
				this.user);
		return (OperRoleVO) dao.findByPk(pk);
	}
	
	public DataPackage doQuery(OperRoleDBParam params) throws Exception {
		OperRoleDAO dao = null;

		dao = (OperRoleDAO) DAOFactory.build(OperRoleDAO.class,
				this.user);

		return dao.query(params);
	}
	
	/**
	 * Read-only lookup with no rollback handling, so errors reach the caller directly.
	 */
	public DataPackage doQueryRolesWithOperId(String operId) throws Exception{
		OperRoleDAO dao = null;
		
		dao = (OperRoleDAO) DAOFactory.build(OperRoleDAO.class, this.user);
		return dao.queryRolesWithOperId(operId);
	}
}
