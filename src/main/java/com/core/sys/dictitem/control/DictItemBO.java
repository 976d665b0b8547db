/*
 * Implements DictItem by building a fresh DictItemDAO for each call from DAOFactory and the bean's
 * user, then delegating to one DAO method. Create, update and both remove methods catch any
 * exception, mark sessionContext rollback-only and rethrow it. The lookups and queries do no such
 * marking. doFindByGroupCode is the only method that builds its own query parameters.
 */
package com.core.sys.dictitem.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DBAccessUser;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.dictitem.persistent.DictItemDAO;
import com.core.sys.dictitem.persistent.DictItemVO;
import com.core.sys.dictitem.persistent.DictitemDBParam;

import java.io.Serializable;
import java.util.Collection;

public class DictItemBO extends AbstractControlBean implements DictItem {

	private static final long serialVersionUID = 6602769873097807698L;

	public DictItemBO() {
	}

	public DictItemVO doCreate(DictItemVO dictitemVO) throws Exception {
		try {
			DictItemDAO dao = (DictItemDAO) DAOFactory.build(DictItemDAO.class,
					this.user);
			return (DictItemVO) dao.create(dictitemVO);
		} catch (Exception e) {
			// The same exception object is rethrown after rollback is flagged, so callers see the
			// DAO's own failure rather than a wrapped one.
			this.sessionContext.setRollbackOnly();
			throw e;
		}
	}

	public void doRemove(DictItemVO dictitemVO) throws Exception {
		try {
			DictItemDAO dao = (DictItemDAO) DAOFactory.build(DictItemDAO.class,
					this.user);
			dao.remove(dictitemVO);
		} catch (Exception e) {
			this.sessionContext.setRollbackOnly();
			throw e;
		}
	}

	/**
	 * Passes the value object to dao.remove, just as doRemove does.
	 */
	public void doRemoveByVO(DictItemVO dictitemVO) throws Exception {
		try {
			DictItemDAO dao = (DictItemDAO) DAOFactory.build(DictItemDAO.class,
					this.user);
			dao.remove(dictitemVO);
		} catch (Exception e) {
			this.sessionContext.setRollbackOnly();
			throw e;
		}
	}

	public DictItemVO doUpdate(DictItemVO dictitemVO) throws Exception {
		try {
			DictItemDAO dao = (DictItemDAO) DAOFactory.build(DictItemDAO.class,
					this.user);
			return (DictItemVO) dao.update(dictitemVO);
		} catch (Exception e) {
			this.sessionContext.setRollbackOnly();
			throw e;
		}
	}

	public DictItemVO doFindByPk(Serializable pk) throws Exception {
		DictItemDAO dao = (DictItemDAO) DAOFactory.build(DictItemDAO.class,
				this.user);
		return (DictItemVO) dao.findByPk(pk);
	}

	public DataPackage doQuery(DictitemDBParam param) throws Exception {
		DictItemDAO dao = (DictItemDAO) DAOFactory.build(DictItemDAO.class,
				this.user);
		return dao.query(param);
	}

	/**
	 * Builds the DAO with the user passed in, not this.user, so the listing runs under whatever
	 * DBAccessUser the caller supplies.
	 */
	public Collection doFindAll(DBAccessUser user) throws Exception {
		DictItemDAO dao = (DictItemDAO) DAOFactory.build(DictItemDAO.class,
				user);
		return dao.findAll();
	}

	public DataPackage doFindByGroupCode(String groupCode) throws Exception {
		DictItemDAO dao = (DictItemDAO) DAOFactory.build(DictItemDAO.class,
				this.user);
		// For example, doFindByGroupCode("A") sets only _se_groupCode to "A", calls
		// setQueryAll(true) and hands that parameter to dao.query unchanged.
		DictitemDBParam param = new DictitemDBParam();
		param.set_se_groupCode(groupCode);
		param.setQueryAll(true);
		return dao.query(param);
	}

}
