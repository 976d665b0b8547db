/*
 * Login log record with login and logout times for an operator and organisation. It does not
 * implement ManageLog, so it is not marked for management logging. Identity, hashing and toString
 * use logId only, so instances still without an id all compare equal to each other.
 */
package com.core.sys.function.loginlog.persistent;

import com.core.jop.infrastructure.db.BaseVO;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 登录日志; logId 由数据库序列生成
 */
public class LoginLogVO extends BaseVO {

	private static final long serialVersionUID = -8562402318297301846L;

	/** 标示号 */
	private Long logId;

	/** 操作员编码 */
	private String operId;

	/** 组织编码 */
	private String orgCode;

	/** 登录时间 */
	private java.util.Date loginTime;

	/** 退出时间 */
	private java.util.Date logoutTime;

	/**
	 * Needed for reflective creation and copying of properties.
	 */
	public LoginLogVO() {
	}

	/**
	 * Builds a key-only instance, suited to lookups by id.
	 */
	public LoginLogVO(Long logId) {
		this.logId = logId;
	}

	public Long getLogId() {
		return logId;
	}

	public void setLogId(Long logId) {
		this.logId = logId;
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public java.util.Date getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(java.util.Date loginTime) {
		this.loginTime = loginTime;
	}

	public java.util.Date getLogoutTime() {
		return logoutTime;
	}

	public void setLogoutTime(java.util.Date logoutTime) {
		this.logoutTime = logoutTime;
	}

	public String toString() {
		return new ToStringBuilder(this).append("logId", getLogId()).toString();
	}

	public boolean equals(Object other) {
		// Two unsaved instances with null logId compare equal through EqualsBuilder, so sets or
		// maps collapse them into one entry.
		if (!(other instanceof LoginLogVO)) return false;
		LoginLogVO castOther = (LoginLogVO) other;
		return new EqualsBuilder().append(this.getLogId(), castOther.getLogId()).isEquals();
	}

	public int hashCode() {
		// Consistent with equals: only logId feeds the hash.
		return new HashCodeBuilder().append(getLogId()).toHashCode();
	}
}
