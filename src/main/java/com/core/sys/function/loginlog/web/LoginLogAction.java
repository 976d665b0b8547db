/*
 * Sets up the generic Struts2 base action for login logs by registering its form, web parameter,
 * value object, control interface, query parameter class and key column.
 */
package com.core.sys.function.loginlog.web;

import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.function.loginlog.control.LoginLog;
import com.core.sys.function.loginlog.persistent.LoginLogDBParam;
import com.core.sys.function.loginlog.persistent.LoginLogVO;

/**
 * @desc   登录日志模块访问器
 */
public class LoginLogAction extends BaseAction {
	public LoginLogAction() {
		setForm(new LoginLogForm());
		setParam(new LoginLogWebParam());
		setClsVO(LoginLogVO.class);
		// LOG_ID is the only primary key column name given.
		this.pkNameArray = new String[] { "LOG_ID" };
		setClsControl(LoginLog.class);
		setClsQueryParam(LoginLogDBParam.class);
	}

}
