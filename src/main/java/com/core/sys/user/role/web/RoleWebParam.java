/*
 * Extends the role query parameters with two carrier fields for the web layer: an operator or
 * role-group code, and a role-group code.
 */
package com.core.sys.user.role.web;

import com.core.sys.user.role.persistent.RoleDBParam;

/**
 * 角色Web查询参数: 加上操作员(或角色组)编码和角色组编码, 二者不作为查询条件
 */
public class RoleWebParam extends RoleDBParam {

	private static final long serialVersionUID = -1630718512384725931L;

	private String operId;

	private String groupCode;

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}
}
