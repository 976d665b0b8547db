/*
 * Query parameter holder for operator permission searches. It adds a module code filter and an
 * operator id filter to the inherited DBQueryParam settings.
 */
package com.core.sys.permission.operpurview.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

public class OperPurviewDBParam extends DBQueryParam{

	/* 模块代码 */
	private String _se_moduleCode;
	/* 操作员代码 */
	private String _se_operId;
	
	public String get_se_moduleCode() {
		return _se_moduleCode;
	}
	public void set_se_moduleCode(String _se_moduleCode) {
		this._se_moduleCode = _se_moduleCode;
	}
	public String get_se_operId() {
		return _se_operId;
	}
	public void set_se_operId(String id) {
		this._se_operId = id;
	}
	
	
}
