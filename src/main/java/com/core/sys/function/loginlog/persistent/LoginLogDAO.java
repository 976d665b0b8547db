/*
 * Data access object for login log records, bound to LoginLogVO through its superclass
 * constructor.
 */
package com.core.sys.function.loginlog.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;

/**
 * @desc   登录日志数据访问实现
 */
public class LoginLogDAO extends AbstractDAO {
	public LoginLogDAO() {
		super(LoginLogVO.class);
	}
}
