/*
 * Implements the dictionary-group operations by building a DictGroupDAO for the current user on
 * every call and delegating to it. The write methods mark the session context rollback-only when
 * the DAO throws and then rethrow. The read methods leave rollback handling alone.
 */
package com.core.sys.dictgroup.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.dictgroup.persistent.DictGroupDAO;
import com.core.sys.dictgroup.persistent.DictGroupDBParam;
import com.core.sys.dictgroup.persistent.DictGroupVO;

import java.io.Serializable;

public class DictGroupBO extends AbstractControlBean implements DictGroup {

	private static final long serialVersionUID = -6967721489199039137L;	
	
	public DictGroupVO doCreate(DictGroupVO vo) throws Exception {
		try {
		   // The DAO is built with this.user, so each operation runs with the calling user's
		   // database access.
		   DictGroupDAO dao = (DictGroupDAO)DAOFactory.build(DictGroupDAO.class, this.user);
		   return (DictGroupVO)dao.create(vo);
	   } catch (Exception ex) {
		   // Marking the transaction rollback-only keeps a failed create from being committed,
		   // even if a caller catches the rethrown exception.
		   sessionContext.setRollbackOnly();
		   throw ex;
	   }
	}

	public void doRemoveByVO(DictGroupVO vo) throws Exception {
		try {
		   DictGroupDAO dao = (DictGroupDAO)DAOFactory.build(DictGroupDAO.class, this.user);
		   dao.remove(vo);
	   } catch (Exception ex) {
		   sessionContext.setRollbackOnly();
		   throw ex;
	   }
	}

	public void doRemoveByPK(Serializable pk) throws Exception {
		try {
		   DictGroupDAO dao = (DictGroupDAO)DAOFactory.build(DictGroupDAO.class, this.user);
		   dao.removeByPk(pk);
	   } catch (Exception ex) {
		   sessionContext.setRollbackOnly();
		   throw ex;
	   }
	}

	public DictGroupVO doUpdate(DictGroupVO vo) throws Exception {
		try {
		   DictGroupDAO dao = (DictGroupDAO)DAOFactory.build(DictGroupDAO.class, this.user);
		   return (DictGroupVO)dao.update(vo);
	   } catch (Exception ex) {
		   sessionContext.setRollbackOnly();
		   throw ex;
	   }
	}

	/**
	 * Only reads data, so a failure passes straight to the caller without touching the
	 * transaction.
	 */
	public DictGroupVO doFindByPk(Serializable pkVal)throws Exception{
		DictGroupDAO dao =
			(DictGroupDAO) DAOFactory.build(DictGroupDAO.class, this.user);
		return (DictGroupVO) dao.findByPk(pkVal);
	}

	/**
	 * Filtering and paging come entirely from params, which is passed to the DAO unchanged.
	 */
	public DataPackage doQuery(DictGroupDBParam params) throws Exception {
		DictGroupDAO dao =
			(DictGroupDAO) DAOFactory.build(DictGroupDAO.class, this.user);
		return dao.query(params);
	}
}
