/*
 * Query parameter bean for organisation lookups that adds four string filter properties to
 * DBQueryParam, each with a plain getter and setter. OrgAction sets the parent filter to "-1" to
 * list root organisations, and OrgWebParam reuses the class for web requests.
 */
package com.core.sys.org.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

/*
 * 组织查询属性类
 */
public class OrgDBParam extends DBQueryParam {
	private static final long serialVersionUID = -1949670007468597926L;

	private String _se_orgTypeCode;

	private String _se_parentOrgCode;

	private String _se_orgCode;

	private String _ski_orgCode;

	public String get_se_orgCode() {
		return _se_orgCode;
	}

	public void set_se_orgCode(String orgCode) {
		_se_orgCode = orgCode;
	}

	public String get_se_orgTypeCode() {
		return _se_orgTypeCode;
	}

	public void set_se_orgTypeCode(String _se_orgTypeCode) {
		this._se_orgTypeCode = _se_orgTypeCode;
	}

	public String get_se_parentOrgCode() {
		return _se_parentOrgCode;
	}

	public void set_se_parentOrgCode(String _se_parentOrgCode) {
		this._se_parentOrgCode = _se_parentOrgCode;
	}

	public void set_ski_orgCode(String _ski_orgCode) {
		this._ski_orgCode = _ski_orgCode;
	}

	public String get_ski_orgCode() {
		return _ski_orgCode;
	}

}
