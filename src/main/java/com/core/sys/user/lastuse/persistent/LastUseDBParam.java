/*
 * Query parameters for last-used records, adding an operator ID filter to what DBQueryParam
 * already carries.
 */
package com.core.sys.user.lastuse.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

public class LastUseDBParam extends DBQueryParam {
	private String _se_operId; //常用操作员ID
	
	public LastUseDBParam() {}
	
	public String get_se_operId() {
		return _se_operId;
	}
	
	public void set_se_operId(String operId) {
		this._se_operId = operId;
	}
}
