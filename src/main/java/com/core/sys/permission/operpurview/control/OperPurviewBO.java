/*
 * Implements OperPurview by building a new OperPurviewDAO through DAOFactory on every call, bound
 * to the inherited user, and delegating the operation to it. The write methods (create, both
 * removes and update) catch any exception, mark the inherited session context rollback-only, then
 * rethrow it. The three read methods delegate directly and let failures propagate without touching
 * the transaction.
 */
package com.core.sys.permission.operpurview.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.operpurview.persistent.OperPurviewDAO;
import com.core.sys.permission.operpurview.persistent.OperPurviewDBParam;
import com.core.sys.permission.operpurview.persistent.OperPurviewVO;

import java.io.Serializable;

public class OperPurviewBO extends AbstractControlBean implements OperPurview {
	
	@Override
	public OperPurviewVO doCreate(OperPurviewVO vo) throws Exception {
		OperPurviewDAO dao;
		try {
			dao = (OperPurviewDAO)DAOFactory.build(OperPurviewDAO.class, this.user);
			return (OperPurviewVO)dao.create(vo);
		} catch (Exception fe) {
			// Marking rollback-only before rethrowing means the transaction cannot commit this
			// partial change, even if a caller catches and swallows the rethrown exception.
			sessionContext.setRollbackOnly();
			throw fe;
		}
	}
		
	@Override
	public void doRemoveByVO(OperPurviewVO vo) throws Exception {
		OperPurviewDAO dao;
		try {
			dao = (OperPurviewDAO)DAOFactory.build(OperPurviewDAO.class, this.user);
			dao.remove(vo);
		} catch (Exception fe) {
			sessionContext.setRollbackOnly();
			throw fe;
		}
	}
	
	@Override
	public void doRemoveByPK(Serializable pk) throws Exception {
		OperPurviewDAO dao;
		try {
			dao = (OperPurviewDAO)DAOFactory.build(OperPurviewDAO.class, this.user);
			// Works from the key alone, whereas doRemoveByVO hands the whole value object to the
			// DAO.
			dao.removeByPk(pk);
		} catch (Exception fe) {
			sessionContext.setRollbackOnly();
			throw fe;
		}
	}

	@Override
	public OperPurviewVO doUpdate(OperPurviewVO vo) throws Exception {
		OperPurviewDAO dao;
		try {
			dao = (OperPurviewDAO)DAOFactory.build(OperPurviewDAO.class, this.user);
			return (OperPurviewVO)dao.update(vo);
		} catch (Exception fe) {
			sessionContext.setRollbackOnly();
			throw fe;
		}
	}

	@Override
	public OperPurviewVO doFindByPk(Serializable pk) throws Exception {
		// Reads leave the transaction state alone, so a failed lookup does not force a rollback.
		OperPurviewDAO dao = (OperPurviewDAO)DAOFactory.build(OperPurviewDAO.class, this.user);
		return (OperPurviewVO)dao.findByPk(pk);
	}

	@Override
	public DataPackage doQuery(OperPurviewDBParam params) throws Exception {
		OperPurviewDAO dao = (OperPurviewDAO)DAOFactory.build(OperPurviewDAO.class, this.user);
		return dao.query(params);
	}

	@Override
	public DataPackage doQueryTargetOperPerms(String targetOperId, String selectedModuleCode) throws Exception {
		OperPurviewDAO dao = (OperPurviewDAO)DAOFactory.build(OperPurviewDAO.class, this.user);
		// Both arguments pass through unchanged; the DAO turns them into conditions for a named
		// query.
		return dao.queryTargetOperPerms(targetOperId,selectedModuleCode);
	}


}
