/*
 * Query parameters for permission-detail searches, adding a description criterion and a
 * permission-code criterion to DBQueryParam through plain accessors.
 */
package com.core.sys.permission.permdetail.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

public class PermDetailDBParam extends DBQueryParam {
	/**
	 * The accessor names keep the _se_ prefix, so bean-style binding sees these as properties
	 * named _se_permDetaDesc and _se_permCode.
	 */
	private String _se_permDetaDesc;
	private String _se_permCode;
	public String get_se_permDetaDesc() {
		return _se_permDetaDesc;
	}
	public void set_se_permDetaDesc(String detaDesc) {
		_se_permDetaDesc = detaDesc;
	}
	public String get_se_permCode() {
		return _se_permCode;
	}
	public void set_se_permCode(String code) {
		_se_permCode = code;
	}	
}
