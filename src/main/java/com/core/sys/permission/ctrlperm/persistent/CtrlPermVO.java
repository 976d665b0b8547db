/*
 * Permission record; implementing ManageLog marks it for management logging on changes.
 * permTypeCode separates control permissions from business permissions. toString and hashCode,
 * like equals, use permCode only.
 */
package com.core.sys.permission.ctrlperm.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 权限
 */
public class CtrlPermVO extends BaseVO implements ManageLog {

	private static final long serialVersionUID = 7412386420713954470L;

	/** 权限编码 */
	private String permCode;

	/** 权限名称 */
	private String permName;

	/** 权限描述 */
	private String permDesc;

	/** 权限类别 0:控件权限 1:业务权限 */
	private String permTypeCode;

	/** 端口号 */
	private String portNo;

	/**
	 * Needed for reflective creation and property copying.
	 */
	public CtrlPermVO() {
	}

	/**
	 * Builds a key-only instance; under equals it matches any stored permission with the same
	 * permCode, whatever its other fields hold.
	 */
	public CtrlPermVO(String permCode) {
		this.permCode = permCode;
	}

	public String getPermCode() {
		return permCode;
	}

	public void setPermCode(String permCode) {
		this.permCode = permCode;
	}

	public String getPermName() {
		return permName;
	}

	public void setPermName(String permName) {
		this.permName = permName;
	}

	public String getPermDesc() {
		return permDesc;
	}

	public void setPermDesc(String permDesc) {
		this.permDesc = permDesc;
	}

	public String getPermTypeCode() {
		return permTypeCode;
	}

	public void setPermTypeCode(String permTypeCode) {
		this.permTypeCode = permTypeCode;
	}

	public String getPortNo() {
		return portNo;
	}

	/**
	 * portNo is a string and is not checked as a number.
	 */
	public void setPortNo(String portNo) {
		this.portNo = portNo;
	}

	public String toString() {
		return new ToStringBuilder(this).append("permCode", getPermCode()).toString();
	}

	/**
	 * Identity is permCode only (CtrlPermAction marks set permissions with contains).
	 */
	public boolean equals(Object other) {
		if (!(other instanceof CtrlPermVO)) return false;
		CtrlPermVO castOther = (CtrlPermVO) other;
		// Two null permCodes compare equal through EqualsBuilder.
		return new EqualsBuilder().append(this.getPermCode(), castOther.getPermCode()).isEquals();
	}

	public int hashCode() {
		// Must stay on permCode alone to agree with equals for hash-based contains.
		return new HashCodeBuilder().append(getPermCode()).toHashCode();
	}
}
