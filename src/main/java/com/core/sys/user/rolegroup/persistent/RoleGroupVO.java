/*
 * Holds one role-group row. Equality, hash code and string form use groupCode alone, so groups
 * that differ only in name, state or organisation compare equal.
 */
package com.core.sys.user.rolegroup.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 角色组
 */
public class RoleGroupVO extends BaseVO implements ManageLog {

	private static final long serialVersionUID = 4501787250138650302L;

	/** 角色组编码 */
	private String groupCode;

	/** 角色组名称 */
	private String groupName;

	/** 组织编码 */
	private String orgCode;

	/** 状态 */
	private String state;

	/** 创建时间 */
	private java.util.Date createtime;

	public RoleGroupVO() {
	}

	/**
	 * Builds a key-only instance for finding or removing a group by code.
	 */
	public RoleGroupVO(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public java.util.Date getCreatetime() {
		return createtime;
	}

	public void setCreatetime(java.util.Date createtime) {
		this.createtime = createtime;
	}

	public String toString() {
		return new ToStringBuilder(this).append("groupCode", getGroupCode()).toString();
	}

	public boolean equals(Object other) {
		// Null and non-RoleGroupVO arguments give false. Subclass instances with the same code are
		// equal.
		if (!(other instanceof RoleGroupVO)) return false;
		RoleGroupVO castOther = (RoleGroupVO) other;
		// Two groups with null codes compare equal.
		return new EqualsBuilder().append(this.getGroupCode(), castOther.getGroupCode()).isEquals();
	}

	/**
	 * Uses the same field as equals, so equal groups hash alike.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getGroupCode()).toHashCode();
	}
}
