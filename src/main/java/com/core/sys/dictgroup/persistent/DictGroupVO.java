/*
 * Dictionary group record; implementing ManageLog marks it for management logging on create,
 * update and delete. Identity, hashing and toString all rest on groupCode alone, so two instances
 * with the same code but different names, types or states count as equal.
 */
package com.core.sys.dictgroup.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 字典组
 */
public class DictGroupVO extends BaseVO implements ManageLog {

	private static final long serialVersionUID = -1283540713268840127L;

	/** 字典组编码 */
	private String groupCode;

	/** 字典组名称 */
	private String groupName;

	/** 字典组类别 */
	private String groupType;

	/** 状态 */
	private String state;

	/**
	 * No-argument constructor for reflective creation, as BaseAction does through
	 * clsVO.newInstance.
	 */
	public DictGroupVO() {
	}

	/**
	 * Sets only the code and name; groupType and state stay null.
	 */
	public DictGroupVO(String groupCode, String groupName) {
		this.groupCode = groupCode;
		this.groupName = groupName;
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

	public String getGroupType() {
		return groupType;
	}

	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String toString() {
		return new ToStringBuilder(this).append("groupCode", getGroupCode()).toString();
	}

	public boolean equals(Object other) {
		// instanceof also accepts subclasses, so a subclass instance with the same groupCode is
		// equal. Two null codes compare equal through EqualsBuilder.
		if (!(other instanceof DictGroupVO)) return false;
		DictGroupVO castOther = (DictGroupVO) other;
		return new EqualsBuilder().append(this.getGroupCode(), castOther.getGroupCode()).isEquals();
	}

	public int hashCode() {
		// Hashes only groupCode so it stays consistent with equals.
		return new HashCodeBuilder().append(getGroupCode()).toHashCode();
	}
}
