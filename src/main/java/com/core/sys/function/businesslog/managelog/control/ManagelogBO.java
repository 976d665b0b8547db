/*
 * Implements Managelog by building a new ManagelogDAO for each call from DAOFactory with the
 * bean's user, then delegating to a single DAO method. Every write method (record, create, both
 * removes, update) catches any exception, marks sessionContext rollback-only and rethrows it
 * unchanged. Lookups and queries propagate failures without that marking. The class declares no
 * fields of its own and relies on the user and sessionContext from AbstractControlBean.
 */
package com.core.sys.function.businesslog.managelog.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.function.businesslog.managelog.persistent.ManagelogDAO;
import com.core.sys.function.businesslog.managelog.persistent.ManagelogDBParam;
import com.core.sys.function.businesslog.managelog.persistent.ManagelogVO;

import java.io.Serializable;
import java.util.List;

public class ManagelogBO extends AbstractControlBean implements
		Managelog {

	public ManagelogBO() {
	}

	/**
	 * Does the same as doCreate: it hands the entry to dao.create and returns the result cast to
	 * ManagelogVO.
	 */
	public ManagelogVO doRecordLog(ManagelogVO managelog) throws Exception {
		try {
			ManagelogDAO dao = 
				(ManagelogDAO) DAOFactory
						.build(
								ManagelogDAO.class, this.
								user);
			return (ManagelogVO) dao.create(managelog);
		} catch (Exception e) {
			// Rollback is flagged first, then the same exception object is rethrown, so callers
			// see the DAO's own failure.
			sessionContext.setRollbackOnly();
			throw e;
		}
	}

	public ManagelogVO doCreate(ManagelogVO managelog) throws Exception {
		try {
			ManagelogDAO dao = 
				(ManagelogDAO) DAOFactory
						.build(
								ManagelogDAO.class, this.
								user);
			return (ManagelogVO) dao.create(managelog);
		} catch (Exception e) {
			sessionContext.setRollbackOnly();
			throw e;
		}
	}

	public void doRemoveByVO(ManagelogVO managelog) throws Exception {
		try {
			ManagelogDAO dao = 
				(ManagelogDAO) DAOFactory
						.build(
								ManagelogDAO.class, this.
								user);
			dao.remove(managelog);
		} catch (Exception e) {
			sessionContext.setRollbackOnly();
			throw e;
		}
	}

	/**
	 * Takes only the key and calls dao.removeByPk, whereas doRemoveByVO needs the whole value
	 * object.
	 */
	public void doRemoveByPK(Serializable id) throws Exception {
		try {
			ManagelogDAO dao = 
				(ManagelogDAO) DAOFactory
						.build(
								ManagelogDAO.class, this.
								user);
			dao.removeByPk(id);
		} catch (Exception e) {
			sessionContext.setRollbackOnly();
			throw e;
		}
	}

	public ManagelogVO doUpdate(ManagelogVO managelog) throws Exception {
		try {
			ManagelogDAO dao = 
				(ManagelogDAO) DAOFactory
						.build(
								ManagelogDAO.class, this.
								user);
			return (ManagelogVO) dao.update(managelog);
		} catch (Exception e) {
			sessionContext.setRollbackOnly();
			throw e;
		}
	}

	public ManagelogVO doFindByPk(java.io.Serializable pk)
			throws Exception {
		ManagelogDAO dao = (ManagelogDAO) DAOFactory
				.build(ManagelogDAO.class, this.user);
		return (ManagelogVO) dao.findByPk(pk);
	}

	public DataPackage doQuery(ManagelogDBParam param) throws Exception {
		ManagelogDAO dao = (ManagelogDAO) DAOFactory
				.build(ManagelogDAO.class, this.user);
		return dao.query(param);
	}

	/**
	 * Calls dao.queryAllSubList rather than dao.query, with the same ManagelogDBParam type used by
	 * doQuery.
	 */
	public DataPackage getAllSubList(ManagelogDBParam param) throws Exception {
		ManagelogDAO dao = (ManagelogDAO) DAOFactory
				.build(ManagelogDAO.class, this.user);
		return dao.queryAllSubList(param);

	}
	/**
	 * The list argument is named orgCodes here but orgDataPrivileges in the interface. It is
	 * passed to dao.queryList unchanged along with the parameters.
	 */
	public DataPackage getList(ManagelogDBParam param,List orgCodes) throws Exception {
		ManagelogDAO dao = (ManagelogDAO) DAOFactory
				.build(ManagelogDAO.class, this.user);
		return dao.queryList(param,orgCodes);
	}
}
