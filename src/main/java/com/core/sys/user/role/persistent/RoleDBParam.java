/*
 * Carries the optional filters for role queries that RoleAction hands to the Role business object.
 * Each filter is a plain string field with a getter and setter that only store and return it.
 * Several fields filter the same property under different prefixes: roleState has three and
 * roleCode has three. The prefixes are kept exactly as the query layer expects them. A field left
 * null is simply not set by this class.
 */
package com.core.sys.user.role.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

public class RoleDBParam extends DBQueryParam {
	/**
	 * A fixed version id keeps serialized instances compatible when the class is recompiled.
	 */
	private static final long serialVersionUID = 8569812071659830395L;

	private String						_snm_roleState;

	private String						_snl_roleState;

	private String						_se_roleState;

	private String	_se_typeCode;
	
	private String	_se_orgCode;
	
	private String	_se_roleCode;
	
	private String	_ski_roleName;

	private String _ski_roleCode;
	
	/**
	 * RoleAction.doListExcept calls a setter of this name with "super" on its web parameter.
	 */
	private String _sne_roleCode;
	
	public String get_se_roleCode() {
		return _se_roleCode;
	}

	public void set_se_roleCode(String code) {
		_se_roleCode = code;
	}

	public String get_ski_roleName() {
		return _ski_roleName;
	}

	public void set_ski_roleName(String name) {
		_ski_roleName = name;
	}

	public String get_se_orgCode() {
		return _se_orgCode;
	}

	public void set_se_orgCode(String code) {
		_se_orgCode = code;
	}

	public String get_snm_roleState() {
		return _snm_roleState;
	}

	public void set_snm_roleState(String _snm_roleState) {
		this._snm_roleState = _snm_roleState;
	}

	public String get_snl_roleState() {
		return _snl_roleState;
	}

	public void set_snl_roleState(String _snl_roleState) {
		this._snl_roleState = _snl_roleState;
	}

	public String get_se_typeCode() {
		return _se_typeCode;
	}

	public void set_se_typeCode(String _se_typeCode) {
		this._se_typeCode = _se_typeCode;
	}

	public String get_se_roleState() {
		return _se_roleState;
	}

	public void set_se_roleState(String state) {
		_se_roleState = state;
	}

	public String get_sne_roleCode() {
		return _sne_roleCode;
	}

	public void set_sne_roleCode(String code) {
		_sne_roleCode = code;
	}

	/**
	 * @param _ski_roleCode
	 *            the _ski_roleCode to set
	 */
	public void set_ski_roleCode(String _ski_roleCode) {
		this._ski_roleCode = _ski_roleCode;
	}

	/**
	 * @return the _ski_roleCode
	 */
	public String get_ski_roleCode() {
		return _ski_roleCode;
	}

}
