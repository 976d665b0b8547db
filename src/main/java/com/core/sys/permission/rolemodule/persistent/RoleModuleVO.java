/*
 * Role-to-module grant with the composite key (moduleCode, roleCode); implementing ManageLog marks
 * it for management logging. Equality, hashing and toString use both key fields, so two grants
 * match only when module and role both agree, nulls compared as equal.
 */
package com.core.sys.permission.rolemodule.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 角色授权菜单, 主键为 moduleCode 和 roleCode
 */
public class RoleModuleVO extends BaseVO implements ManageLog {

	private static final long serialVersionUID = -3049386619563013842L;

	/** 模块编码 */
	private String moduleCode;

	/** 角色编码 */
	private String roleCode;

	public RoleModuleVO() {
	}

	/**
	 * The arguments go module first, then role.
	 */
	public RoleModuleVO(String moduleCode, String roleCode) {
		this.moduleCode = moduleCode;
		this.roleCode = roleCode;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String toString() {
		// Example output: "RoleModuleVO@1a2b[moduleCode=M1,roleCode=R1]".
		return new ToStringBuilder(this).append("moduleCode", getModuleCode()).append("roleCode", getRoleCode()).toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof RoleModuleVO)) return false;
		RoleModuleVO castOther = (RoleModuleVO) other;
		// Both parts of the composite key must match; an instance with only one part set equals
		// only another with the same part set and the other null.
		return new EqualsBuilder().append(this.getModuleCode(), castOther.getModuleCode())
				.append(this.getRoleCode(), castOther.getRoleCode()).isEquals();
	}

	public int hashCode() {
		// Hashes both key fields, in the same order as equals.
		return new HashCodeBuilder().append(getModuleCode()).append(getRoleCode()).toHashCode();
	}
}
