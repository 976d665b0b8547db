/*
 * Holds the role-group query filters that the action passes to the service; doAllSubList reads
 * only the organisation code.
 */
package com.core.sys.user.rolegroup.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

/**
 * 角色组DB查询参数
 */
public class RoleGroupDBParam extends DBQueryParam {

	private static final long serialVersionUID = -9128165355460416279L;

	/**
	 * Read by RoleGroupBO.doAllSubList as the orgCode condition of the all-groups named query.
	 */
	private String _se_orgCode;

	/**
	 * The _ski_ and _se_ group-code variants are separate fields, so setting one leaves the other
	 * unchanged.
	 */
	private String _ski_groupCode;
	private String _se_groupCode;

	private String _ski_groupName;

	private String _se_state;

	public String get_se_orgCode() {
		return _se_orgCode;
	}

	public void set_se_orgCode(String code) {
		_se_orgCode = code;
	}

	public String get_se_groupCode() {
		return _se_groupCode;
	}

	public void set_se_groupCode(String code) {
		_se_groupCode = code;
	}

	public String get_ski_groupName() {
		return _ski_groupName;
	}

	public void set_ski_groupName(String name) {
		_ski_groupName = name;
	}

	/**
	 * @return the _se_state
	 */
	public String get_se_state() {
		return _se_state;
	}

	/**
	 * @param _se_state
	 *            the _se_state to set
	 */
	public void set_se_state(String _se_state) {
		this._se_state = _se_state;
	}

	/**
	 * @param _ski_groupCode
	 *            the _ski_groupCode to set
	 */
	public void set_ski_groupCode(String _ski_groupCode) {
		this._ski_groupCode = _ski_groupCode;
	}

	public String get_ski_groupCode() {
		return _ski_groupCode;
	}

}
