/*
 * Holds the filter values for querying login log records, each kept as a String field with a
 * getter and setter, on top of the DBQueryParam base. The field-name prefixes are kept exactly as
 * written, because the accessor names repeat them.
 */
package com.core.sys.function.loginlog.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

/**
 * @desc   登录日志查询参数类
 */
public class LoginLogDBParam extends DBQueryParam {
	
	/**
	 * @desc 标示号
	 * @column LOG_ID
	 */
	private String _ne_logId;
	
	/**
	 * @desc 组织代码
	 * @column ORG_CODE
	 */
	private String _se_orgCode;
	
	/**
	 * @desc 登陆时间(FROM)
	 * @column LOGIN_TIME
	 */
	private String _dnl_loginTime;

	/**
	 * @desc 登陆时间(TO)
	 * @column LOGIN_TIME
	 */
	private String _dnm_logoutTime;
	
	/**
	 * _se_operId has no doc comment. The two _ski_ fields below carry the same operator and
	 * organisation subjects under a different prefix.
	 */
	private String _se_operId;
	
	/**
	 * @desc 校验查询 用户代码
	 * @column OPER_ID
	 */
	private String _ski_operId;
	
	/**
	 * @desc 校验查询 组织代码
	 */
	private String _ski_orgCode;
	
	public String get_ne_logId() {
		return _ne_logId;
	}
	public void set_ne_logId(String _ne_logId) {
		this._ne_logId = _ne_logId;
	}
	public String get_se_orgCode() {
		return _se_orgCode;
	}
	public void set_se_orgCode(String _se_orgCode) {
		this._se_orgCode = _se_orgCode;
	}
	public String get_dnl_loginTime() {
		return _dnl_loginTime;
	}
	public void set_dnl_loginTime(String _dnl_loginTime) {
		this._dnl_loginTime = _dnl_loginTime;
	}
	public String get_se_operId() {
		return _se_operId;
	}
	public void set_se_operId(String _se_operId) {
		this._se_operId = _se_operId;
	}
	/**
	 * Per its doc comment, _dnm_logoutTime maps to LOGIN_TIME (TO). It is the upper end of the
	 * range whose lower end is _dnl_loginTime.
	 */
	public void set_dnm_logoutTime(String _dnm_logoutTime) {
		this._dnm_logoutTime = _dnm_logoutTime;
	}
	public String get_dnm_logoutTime() {
		return _dnm_logoutTime;
	}
	public void set_ski_operId(String _ski_operId) {
		this._ski_operId = _ski_operId;
	}
	public String get_ski_operId() {
		return _ski_operId;
	}
	public void set_ski_orgCode(String _ski_orgCode) {
		this._ski_orgCode = _ski_orgCode;
	}
	public String get_ski_orgCode() {
		return _ski_orgCode;
	}
	
	
}
