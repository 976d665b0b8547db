/*
 * Module-permission query parameter that adds moduleCode.
 */
package com.core.sys.permission.modulepermrela.web;

import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaDBParam;

/**
 * 菜单和权限对应关系的Web查询参数; moduleCode 是命名查询的参数, 不是查询条件
 */
public class ModulePermRelaWebParam extends ModulePermRelaDBParam {

	private static final long serialVersionUID = 2871094528172063655L;

	/**
	 * Set from the request and read by the named query as its parameter, separate from the
	 * inherited filter fields.
	 */
	private String moduleCode;

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}
}
