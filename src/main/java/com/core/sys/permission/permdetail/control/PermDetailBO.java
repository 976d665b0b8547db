/*
 * Implements PermDetail by building a new PermDetailDAO through DAOFactory on every call, using
 * the inherited user, and delegating to it. Create, both removes and update catch any exception,
 * mark the inherited session context rollback-only and rethrow it, so the transaction cannot
 * commit. Find, query and doQueryAllPermDtls propagate failures without that step.
 */
package com.core.sys.permission.permdetail.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.permdetail.persistent.PermDetailDAO;
import com.core.sys.permission.permdetail.persistent.PermDetailDBParam;
import com.core.sys.permission.permdetail.persistent.PermDetailVO;

import java.io.Serializable;

public class PermDetailBO extends AbstractControlBean implements PermDetail {
	
	public PermDetailVO doCreate(PermDetailVO vo) throws Exception {
		PermDetailDAO dao;
		try {
			dao = (PermDetailDAO)DAOFactory.build(PermDetailDAO.class, this.user);
			return (PermDetailVO)dao.create(vo);
	
		} catch (Exception fe) {
			// Rollback is marked before the rethrow so the transaction is already doomed even if a
			// caller later catches the exception.
			sessionContext.setRollbackOnly();
			throw fe;
		}
	}
		
	public void doRemoveByVO(PermDetailVO vo) throws Exception {
		PermDetailDAO dao;
		try {
			dao = (PermDetailDAO)DAOFactory.build(PermDetailDAO.class, this.user);
			dao.remove(vo);
		} catch (Exception fe) {
			sessionContext.setRollbackOnly();
			throw fe;
		}
	}
	
	public void doRemoveByPK(Serializable pk) throws Exception {
		PermDetailDAO dao;
		try {
			dao = (PermDetailDAO)DAOFactory.build(PermDetailDAO.class, this.user);
			dao.removeByPk(pk);
		} catch (Exception fe) {
			sessionContext.setRollbackOnly();
			throw fe;
		}
	}

	public PermDetailVO doUpdate(PermDetailVO vo) throws Exception {
		PermDetailDAO dao;
		try {
			dao = (PermDetailDAO)DAOFactory.build(PermDetailDAO.class, this.user);
			return (PermDetailVO)dao.update(vo);
		} catch (Exception fe) {
			sessionContext.setRollbackOnly();
			throw fe;
		}
	}

	public PermDetailVO doFindByPk(Serializable pk) throws Exception {
		PermDetailDAO dao = (PermDetailDAO)DAOFactory.build(PermDetailDAO.class, this.user);
		return (PermDetailVO)dao.findByPk(pk);
	}

	public DataPackage doQuery(PermDetailDBParam params) throws Exception {
		PermDetailDAO dao = (PermDetailDAO)DAOFactory.build(PermDetailDAO.class, this.user);
		return dao.query(params);
	}

	public DataPackage doQueryAllPermDtls(DBQueryParam param) throws Exception {
		PermDetailDAO dao = (PermDetailDAO)DAOFactory.build(PermDetailDAO.class, this.user);
		// Hands the caller's parameter object unchanged to the DAO's queryAllPermDtls and returns
		// its DataPackage as is.
		return dao.queryAllPermDtls(param);
	}

}
