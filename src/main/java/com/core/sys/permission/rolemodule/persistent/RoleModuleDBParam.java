/*
 * Query parameters for role-module searches, made up of string fields with getters and setters on
 * top of DBQueryParam. RoleModuleDAO reads none of these fields; it builds its criteria through
 * the inherited query-conditions map instead.
 */
package com.core.sys.permission.rolemodule.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

public class RoleModuleDBParam extends DBQueryParam {

	/**
	 * These five plain strings are set and read only through their accessors; no code here reads
	 * them.
	 */
	private String moduleCode;
	private String roleCode;
	private String permDatas;
	private String permNames;
	private String menus;
	
	/**
	 * The accessors keep the _se_ and _ski_ prefixes as written, so bean binding exposes
	 * properties named _se_roleCode and _ski_roleCode.
	 */
	private String _se_roleCode;

	private String _ski_roleCode;


	public String get_se_roleCode() {
		return _se_roleCode;
	}

	public void set_se_roleCode(String _se_roleCode) {
		this._se_roleCode = _se_roleCode;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getPermDatas() {
		return permDatas;
	}

	public void setPermDatas(String permDatas) {
		this.permDatas = permDatas;
	}

	public String getPermNames() {
		return permNames;
	}

	public void setPermNames(String permNames) {
		this.permNames = permNames;
	}

	public String getMenus() {
		return menus;
	}

	public void setMenus(String menus) {
		this.menus = menus;
	}

	public void set_ski_roleCode(String _ski_roleCode) {
		this._ski_roleCode = _ski_roleCode;
	}

	public String get_ski_roleCode() {
		return _ski_roleCode;
	}


}
