/*
 * Extends the generic query parameters with a group code and an organisation code for a named
 * query.
 */
package com.core.sys.user.rolerolegroup.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

/**
 * 角色和角色组关系查询参数; groupCode 和 orgCode 是命名查询的参数, 不是查询条件
 */
public class RoleRolegroupDBParam extends DBQueryParam {

	private static final long serialVersionUID = -4185290183749266158L;

	private String groupCode;

	private String orgCode;

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}
}
