/*
 * Implements LoginLog by building a LoginLogDAO for the current user on each call and handing the
 * work to it. The four write methods mark the session context rollback-only when anything fails
 * and then rethrow the same exception. The two read methods do no such marking, so their failures
 * reach the caller without touching the transaction.
 */
package com.core.sys.function.loginlog.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.function.loginlog.persistent.LoginLogDAO;
import com.core.sys.function.loginlog.persistent.LoginLogDBParam;
import com.core.sys.function.loginlog.persistent.LoginLogVO;

import java.io.Serializable;

/**
 * 描述：登陆日志
 * @see LoginLogBO
 */
public class LoginLogBO extends AbstractControlBean implements LoginLog {
	public LoginLogVO doCreate(LoginLogVO vo) throws Exception {
		try {
			LoginLogDAO dao = (LoginLogDAO) DAOFactory.build(LoginLogDAO.class, user);
				
			return (LoginLogVO) dao.create(vo);
		} catch (Exception ex) {
			// The rollback is marked before rethrowing, so the enclosing transaction cannot commit
			// even if a caller catches the exception later.
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	public void doRemoveByVO(LoginLogVO vo) throws Exception {
		try {
			LoginLogDAO dao = (LoginLogDAO) DAOFactory.build(LoginLogDAO.class, user);
			
			dao.remove(vo);
		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	public void doRemoveByPK(Serializable pk) throws Exception {
		try {
			LoginLogDAO dao = (LoginLogDAO) DAOFactory.build(LoginLogDAO.class, user);
			
			dao.removeByPk(pk);
		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	public LoginLogVO doUpdate(LoginLogVO vo) throws Exception {
		try {
			LoginLogDAO dao = (LoginLogDAO) DAOFactory.build(LoginLogDAO.class, user);
			
			// Returns the object the DAO's update hands back, cast to LoginLogVO, not the object
			// that was passed in.
			return (LoginLogVO) dao.update(vo);
		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	public LoginLogVO doFindByPk(Serializable pk) throws Exception {
		LoginLogDAO dao = (LoginLogDAO) DAOFactory.build(LoginLogDAO.class, user);
		
		return (LoginLogVO) dao.findByPk(pk);
	}
	
	public DataPackage doQuery(LoginLogDBParam params) throws Exception {
		LoginLogDAO dao = (LoginLogDAO) DAOFactory.build(LoginLogDAO.class, user);
		
		return dao.query(params);
	}
}
