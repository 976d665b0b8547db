/*
 * Implements the LastUse control by building a LastUseDAO for the current user on every call and
 * handing the work to it. The four writing methods mark the container transaction rollback-only
 * and then rethrow, so a failed write is not committed. The two read methods let exceptions pass
 * straight through.
 */
package com.core.sys.user.lastuse.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.user.lastuse.persistent.LastUseDAO;
import com.core.sys.user.lastuse.persistent.LastUseDBParam;
import com.core.sys.user.lastuse.persistent.LastUseVO;

import java.io.Serializable;

public class LastUseBO extends AbstractControlBean implements LastUse {
	
	public LastUseVO doCreate(LastUseVO lastUse) throws Exception {
		try {
			LastUseDAO myLastUseDao = (LastUseDAO) DAOFactory.build(LastUseDAO.class, this.user);
			
			return (LastUseVO) myLastUseDao.create(lastUse);
		} catch (Exception ex) {
			// Marking rollback before rethrowing keeps the caller's original exception while the
			// container discards the transaction.
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	public void doRemoveByVO(LastUseVO lastUse) throws Exception {
		try {
			LastUseDAO myLastUseDao = (LastUseDAO) DAOFactory.build(LastUseDAO.class, this.user);
			myLastUseDao.remove(lastUse);
		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	public void doRemoveByPK(Serializable pk) throws Exception {
		try {
			LastUseDAO myLastUseDao = (LastUseDAO) DAOFactory.build(LastUseDAO.class, this.user);
			myLastUseDao.removeByPk(pk);
		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	public LastUseVO doUpdate(LastUseVO lastUse) throws Exception {
		try {

			LastUseDAO myLastUseDao = (LastUseDAO) DAOFactory.build(LastUseDAO.class, this.user);

			return (LastUseVO) myLastUseDao.update(lastUse);
		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	public LastUseVO doFindByPk(Serializable pk) throws Exception {
		// There is no rollback handling here because a lookup writes nothing.
		LastUseDAO myLastUseDao = (LastUseDAO) DAOFactory.build(LastUseDAO.class, this.user);
		
		return (LastUseVO) myLastUseDao.findByPk(pk);
	}
	
	public DataPackage doQuery(LastUseDBParam param) throws Exception {
		LastUseDAO myLastUseDao = (LastUseDAO) DAOFactory.build(LastUseDAO.class, this.user);
		
		// Paging and filtering follow whatever the LastUseDBParam carries, including its operator
		// ID filter.
		return myLastUseDao.query(param);
	}
	
}
