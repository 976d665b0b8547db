/*
 * Query parameters for module searches. Four string filters, on parent code, module code, module
 * type and module name, are each held with a plain getter and setter.
 */
package com.core.sys.module.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

public class ModuleDBParam extends DBQueryParam {

	private static final long serialVersionUID = -6559134887334445880L;

	
	/**
	 * ModuleAction reads this value as a parent code passed in the request when creating a
	 * sub-module.
	 */
	private String  _se_parentCode;
	private String  _se_moduleCode;
	private String  _se_moduleType;
	private String  _se_moduleName;
	
	public String get_se_parentCode(){
		return this._se_parentCode;
	}
	
	public void set_se_parentCode(String theValue){
		this._se_parentCode = theValue;
	}
	public String get_se_moduleCode(){
		return this._se_moduleCode;
	}
	
	public void set_se_moduleCode(String theValue){
		this._se_moduleCode = theValue;
	}
	public String get_se_moduleType(){
		return this._se_moduleType;
	}
	
	public void set_se_moduleType(String theValue){
		this._se_moduleType = theValue;
	}
	public String get_se_moduleName(){
		return this._se_moduleName;
	}
	
	public void set_se_moduleName(String theValue){
		this._se_moduleName = theValue;
	}
	
}
