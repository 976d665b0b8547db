package com.core.sys.function.loginlog.web;

import com.core.sys.function.loginlog.persistent.LoginLogVO;

/**
 * @desc   登录日志FORM封装
 */
public class LoginLogForm extends LoginLogVO {

}
