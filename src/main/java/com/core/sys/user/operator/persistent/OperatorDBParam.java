/*
 * Carries the filter values for operator queries: each prefixed field holds one criterion on the
 * column named in its comment, and the web layer fills them before a query runs, as the action
 * does when it sets _sne_operId to leave out the current operator.
 */
package com.core.sys.user.operator.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

public class OperatorDBParam extends DBQueryParam {

	private static final long serialVersionUID = -331311711512946910L;

	/** _se_orgCode=String,(orgCode) */
	private String _se_orgCode;

	/** _ski_operId=String,(operId) */
	private String _ski_operId;

	/** _ski_operName=String,(operName) */
	private String _ski_operName;
	/**
	 * Read by the password-change action, which only proceeds when this value is non-null.
	 */
	private String pwd;

	/** _sne_operId=String,(operId) */
	private String _sne_operId;

	/** tempOrgCode=String,(orgCode) */
	private String tempOrgCode;
	
	
	public String getTempOrgCode() {
		return tempOrgCode;
	}

	public void setTempOrgCode(String tempOrgCode) {
		this.tempOrgCode = tempOrgCode;
	}

	public String get_se_orgCode() {
		return _se_orgCode;
	}

	public void set_se_orgCode(String code) {
		_se_orgCode = code;
	}

	public String get_ski_operId() {
		return _ski_operId;
	}

	public void set_ski_operId(String id) {
		_ski_operId = id;
	}

	public String get_ski_operName() {
		return _ski_operName;
	}

	public void set_ski_operName(String name) {
		_ski_operName = name;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String get_sne_operId() {
		return _sne_operId;
	}

	public void set_sne_operId(String id) {
		_sne_operId = id;
	}

}
