/*
 * Declares the control operations for login log records: create, remove by object or by key,
 * update, find by key, and query with a LoginLogDBParam filter. LoginLogBO implements each one by
 * delegating to LoginLogDAO.
 */
package com.core.sys.function.loginlog.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.function.loginlog.persistent.LoginLogDBParam;
import com.core.sys.function.loginlog.persistent.LoginLogVO;

import java.io.Serializable;

/**
 * 描述：登陆日志
 * @see LoginLog
 */
public interface LoginLog extends AbstractControl {
	public LoginLogVO doCreate(LoginLogVO vo) throws Exception;
	
	public void doRemoveByVO(LoginLogVO vo) throws Exception;
	
	public void doRemoveByPK(Serializable pk) throws Exception;
	
	public LoginLogVO doUpdate(LoginLogVO vo) throws Exception;
	
	public LoginLogVO doFindByPk(Serializable pk) throws Exception;

	public DataPackage doQuery(LoginLogDBParam params) throws Exception;
}
