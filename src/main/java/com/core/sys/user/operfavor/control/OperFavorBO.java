/*
 * Implements the favourite-menu contract by building a fresh OperFavorDAO for each call from
 * DAOFactory with the bean's current user, then delegating one call to it. Create, both removes
 * and update catch any exception, mark the container transaction rollback-only through
 * sessionContext, and rethrow it. A failed write is therefore undone while the caller still sees
 * the error. The find and query methods have no such handler and let exceptions propagate
 * unchanged.
 */
package com.core.sys.user.operfavor.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.user.operfavor.persistent.OperFavorDAO;
import com.core.sys.user.operfavor.persistent.OperFavorDBParam;
import com.core.sys.user.operfavor.persistent.OperFavorVO;

import java.io.Serializable;

public class OperFavorBO extends AbstractControlBean implements OperFavor {
	
	public OperFavorBO() {
		super();
	}
	
	public OperFavorVO doCreate(OperFavorVO vo) throws Exception {

		OperFavorDAO dao = null;

		try {
			dao = (OperFavorDAO) DAOFactory.build(OperFavorDAO.class,
					this.user);
			return (OperFavorVO) dao.create(vo);

		} catch (Exception ex) {
			// Marking rollback before rethrowing means the transaction is undone even if a caller
			// further up catches and swallows the exception.
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	public void doRemoveByVO(OperFavorVO vo) throws Exception {	

		OperFavorDAO dao = null;

		try {
			dao = (OperFavorDAO) DAOFactory.build(OperFavorDAO.class,
					this.user);
			dao.remove(vo);

		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	public void doRemoveByPK(Serializable pk) throws Exception {

		OperFavorDAO dao = null;

		try {
			dao = (OperFavorDAO) DAOFactory.build(OperFavorDAO.class,
					this.user);
			dao.removeByPk(pk);

		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	public OperFavorVO doUpdate(OperFavorVO vo) throws Exception {
		OperFavorDAO dao = null;

		try {
			dao = (OperFavorDAO) DAOFactory.build(OperFavorDAO.class,
					this.user);
			return (OperFavorVO) dao.update(vo);

		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	/**
	 * Reads skip the rollback handler, so a failure here leaves the transaction's state as it was.
	 */
	public OperFavorVO doFindByPk(Serializable pk) throws Exception {

		OperFavorDAO dao = null;

		dao = (OperFavorDAO) DAOFactory.build(OperFavorDAO.class,
				this.user);
		return (OperFavorVO) dao.findByPk(pk);
	}
	
	public DataPackage doQuery(OperFavorDBParam params) throws Exception {
		OperFavorDAO dao = null;

		dao = (OperFavorDAO) DAOFactory.build(OperFavorDAO.class,
				this.user);

		return dao.query(params);
	}
	
	/**
	 * Delegates to the DAO's named query that lists every favourite row for operId.
	 */
	public DataPackage doQueryFavorByOperid(String operId) throws Exception {
		OperFavorDAO dao = null;

		dao = (OperFavorDAO) DAOFactory.build(OperFavorDAO.class,
				this.user);

		return dao.queryFavorByOperid(operId);
	}
	
	/**
	 * An empty result means operId has not yet saved moduleCode, and OperFavorAction.doSaveMenue
	 * relies on that to decide whether to insert.
	 */
	public DataPackage doQueryFavorById(String operId, String moduleCode) throws Exception {
		OperFavorDAO dao = null;

		dao = (OperFavorDAO) DAOFactory.build(OperFavorDAO.class,
				this.user);

		return dao.queryFavorById(operId, moduleCode);
	}
	

}
