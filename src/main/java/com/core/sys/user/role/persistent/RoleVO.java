/*
 * Holds one role row. Equality, hash code and string form all rest on roleCode alone. Two RoleVO
 * with the same code but different names, states or organisations are therefore equal and take one
 * slot in a set or map.
 */
package com.core.sys.user.role.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 角色
 */
public class RoleVO extends BaseVO implements ManageLog {

	private static final long serialVersionUID = -5226384127710465839L;

	/** 角色编码 */
	private String roleCode;

	/** 角色名称 */
	private String roleName;

	/** 角色描述 */
	private String roleDesc;

	/** 角色状态 */
	private String roleState;

	/** 角色类别 */
	private String typeCode;

	/** 组织编码 */
	private String orgCode;

	/** 创建时间 */
	private java.util.Date createtime;

	public RoleVO() {
	}

	/**
	 * Builds a key-only instance, enough for finding or removing a role by code.
	 */
	public RoleVO(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleDesc() {
		return roleDesc;
	}

	public void setRoleDesc(String roleDesc) {
		this.roleDesc = roleDesc;
	}

	public String getRoleState() {
		return roleState;
	}

	public void setRoleState(String roleState) {
		this.roleState = roleState;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public void setTypeCode(String typeCode) {
		this.typeCode = typeCode;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public java.util.Date getCreatetime() {
		return createtime;
	}

	public void setCreatetime(java.util.Date createtime) {
		this.createtime = createtime;
	}

	/**
	 * Only the code is printed, not the other fields.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("roleCode", getRoleCode()).toString();
	}

	/**
	 * Identity is roleCode only (RoleHandle matches listed roles with contains).
	 */
	public boolean equals(Object other) {
		// A null argument gives false. A subclass instance with the same code counts as equal.
		if (!(other instanceof RoleVO)) return false;
		RoleVO castOther = (RoleVO) other;
		// Two roles whose codes are both null compare equal.
		return new EqualsBuilder().append(this.getRoleCode(), castOther.getRoleCode()).isEquals();
	}

	/**
	 * Built from the same single field as equals, so equal roles always hash alike.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getRoleCode()).toHashCode();
	}
}
