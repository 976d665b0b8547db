/*
 * Carries the query and form inputs for granting modules to an operator, on top of the framework's
 * query parameter base. Besides the plain filters operId, moduleCode and _se_operId, it holds the
 * comma-separated strings permDatas, permNames and menus, which the authorization action splits on
 * commas, plus the grant window and use count. useTimes is a String here while the stored grant
 * keeps an Integer; the action converts it only when it is not empty.
 */
package com.core.sys.permission.opermodule.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

import java.util.Date;

/**
 * 用户授权 查询参数
 */
@SuppressWarnings("serial")
public class OperModuleDBParam extends DBQueryParam{
    private String operId;
    private String moduleCode;

    private String _se_operId;

    /**
     * Comma-separated permission data; entry k pairs with entry k of permNames, and any surplus
     * entries in the longer list are ignored.
     */
    private String permDatas;
    
    private String permNames;
    
    /**
     * Comma-separated module codes; a single entry selects the per-page permission path in the
     * action.
     */
    private String menus;
    
    private String useTimes;
    
    private Date startTime;
    
    private Date stopTime;

    public String getUseTimes() {
		return useTimes;
	}

	public void setUseTimes(String useTimes) {
		this.useTimes = useTimes;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getStopTime() {
		return stopTime;
	}

	public void setStopTime(Date stopTime) {
		this.stopTime = stopTime;
	}

	public String get_se_operId() {
		return _se_operId;
	}

	public void set_se_operId(String _se_operId) {
		this._se_operId = _se_operId;
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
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

}
