/*
 * Query parameter that carries a role code and an operator id for operator-role lookups, on top of
 * what the DBQueryParam base holds.
 */
package com.core.sys.user.operrole.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

public class OperRoleDBParam extends DBQueryParam {
	
	private static final long serialVersionUID = -5754721758673112262L;
	/**
	 * OperRoleDAO.queryRolesWithOperId does not read these fields; it passes the id through the
	 * conditions map instead.
	 */
	private String _se_roleCode;
	private String _se_operId;
	
	public String get_se_roleCode() {
		return _se_roleCode;
	}
	public void set_se_roleCode(String roleCode) {
		_se_roleCode = roleCode;
	}
	public String get_se_operId() {
		return _se_operId;
	}
	public void set_se_operId(String operId) {
		_se_operId = operId;
	}
}
