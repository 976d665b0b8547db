/*
 * Query parameter for role-module permission lookups, extending DBQueryParam with role code and
 * module code filter fields held as plain getter/setter properties.
 */
package com.core.sys.permission.rolepurview.persistent;

/**
 * 
 * 角色模块权限表操作参数VO
 * 
 */
public class RolePurviewDBParam extends com.core.jop.infrastructure.db.DBQueryParam {

	private String _se_roleCode;

	private String _se_moduleCode;

	public String get_se_roleCode() {
		return _se_roleCode;
	}

	public void set_se_roleCode(String code) {
		_se_roleCode = code;
	}
	public String get_se_moduleCode() {
		return _se_moduleCode;
	}
	public void set_se_moduleCode(String _se_moduleCode) {
		this._se_moduleCode = _se_moduleCode;
	}

}
