/*
 * Holds the filter values for operation log queries as plain string fields with getters and
 * setters. ManagelogDAO reads and rewrites the organisation code field, and ManagelogWebParam
 * inherits every field for the web layer.
 */
package com.core.sys.function.businesslog.managelog.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

/**
 * 描述：操作日志
 * @see ManagelogDBParam
 */
public class ManagelogDBParam extends DBQueryParam {
	/**
	 * All values are kept as strings, including the two operation time fields and the state and
	 * action fields, whose counterparts in ManagelogVO are Date, Byte and Short.
	 */
	private String _dnm_oprtime;
	private String _dnl_oprtime;
	private String _se_oprcode;
	private String _ne_oprstate;
	private String _ne_opraction;
	private String _se_oprtype;
	private String _ski_oprcode;
	/**
	 * ManagelogDAO.queryAllSubList moves this value into the query conditions and then sets the
	 * field to an empty string, so after that call it no longer holds the caller's value.
	 */
	private String _se_orgcode;

	public String get_dnm_oprtime() {
		return _dnm_oprtime;
	}

	public void set_dnm_oprtime(String _dnm_oprtime) {
		this._dnm_oprtime = _dnm_oprtime;
	}

	public String get_dnl_oprtime() {
		return _dnl_oprtime;
	}

	public void set_dnl_oprtime(String _dnl_oprtime) {
		this._dnl_oprtime = _dnl_oprtime;
	}

	public String get_se_oprcode() {
		return _se_oprcode;
	}

	public void set_se_oprcode(String _se_oprcode) {
		this._se_oprcode = _se_oprcode;
	}

	public String get_ne_oprstate() {
		return _ne_oprstate;
	}

	public void set_ne_oprstate(String _ne_oprstate) {
		this._ne_oprstate = _ne_oprstate;
	}

	public String get_ne_opraction() {
		return _ne_opraction;
	}

	public void set_ne_opraction(String _ne_opraction) {
		this._ne_opraction = _ne_opraction;
	}

	public String get_se_oprtype() {
		return _se_oprtype;
	}

	public void set_se_oprtype(String _se_oprtype) {
		this._se_oprtype = _se_oprtype;
	}

	public void set_ski_oprcode(String _ski_oprcode) {
		this._ski_oprcode = _ski_oprcode;
	}
	
	public String get_ski_oprcode() {
		return _ski_oprcode;
	}

	public String get_se_orgcode() {
		return _se_orgcode;
	}

	public void set_se_orgcode(String _se_orgcode) {
		this._se_orgcode = _se_orgcode;
	}

}
