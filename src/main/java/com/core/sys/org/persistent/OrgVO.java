/*
 * Organisation record forming a tree through parentOrgCode; implementing ManageLog marks it for
 * management logging. Identity, hashing and toString rest on orgCode only. Because equals uses
 * instanceof, an OrgForm with the same code is equal to an OrgVO.
 */
package com.core.sys.org.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 组织
 */
public class OrgVO extends BaseVO implements ManageLog {

	private static final long serialVersionUID = -2870374105317364823L;

	/** 组织编码 */
	private String orgCode;

	/** 组织名称 */
	private String orgName;

	/** 组织类别 0:区域 1:部门 */
	private String orgTypeCode;

	/** 上级组织编码, 根组织为 -1 */
	private String parentOrgCode;

	/**
	 * Needed for reflective creation and property copying.
	 */
	public OrgVO() {
	}

	/**
	 * Leaves orgTypeCode null; set it separately when it matters.
	 */
	public OrgVO(String orgCode, String orgName, String parentOrgCode) {
		this.orgCode = orgCode;
		this.orgName = orgName;
		this.parentOrgCode = parentOrgCode;
	}

	public String getOrgCode() {
		return orgCode;
	}

	public void setOrgCode(String orgCode) {
		this.orgCode = orgCode;
	}

	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}

	public String getOrgTypeCode() {
		return orgTypeCode;
	}

	public void setOrgTypeCode(String orgTypeCode) {
		this.orgTypeCode = orgTypeCode;
	}

	public String getParentOrgCode() {
		return parentOrgCode;
	}

	/**
	 * The root value -1 is a string like every other code here.
	 */
	public void setParentOrgCode(String parentOrgCode) {
		this.parentOrgCode = parentOrgCode;
	}

	public String toString() {
		return new ToStringBuilder(this).append("orgCode", getOrgCode()).toString();
	}

	public boolean equals(Object other) {
		if (!(other instanceof OrgVO)) return false;
		// Two null orgCodes compare equal through EqualsBuilder.
		OrgVO castOther = (OrgVO) other;
		return new EqualsBuilder().append(this.getOrgCode(), castOther.getOrgCode()).isEquals();
	}

	public int hashCode() {
		// Only orgCode is hashed, consistent with equals.
		return new HashCodeBuilder().append(getOrgCode()).toHashCode();
	}
}
