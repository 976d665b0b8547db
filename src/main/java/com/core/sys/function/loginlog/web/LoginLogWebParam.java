package com.core.sys.function.loginlog.web;

import com.core.sys.function.loginlog.persistent.LoginLogDBParam;

/**
 * @desc   登录日志查询参数WEB封装类
 */
public class LoginLogWebParam extends LoginLogDBParam {

}
