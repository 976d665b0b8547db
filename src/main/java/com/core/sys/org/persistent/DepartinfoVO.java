/*
 * Value object for one department info record, made of six string properties set through
 * constructors or setters. Identity, hashing and the string form all depend on departCode alone.
 * OrgAction fills one from the department sub-form and keys it by the organisation code before
 * saving.
 */
package com.core.sys.org.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class DepartinfoVO extends BaseVO implements ManageLog {
	private static final long serialVersionUID = -6869982480076186301L;

	/**
	 * Sets all six properties; the two-argument constructor below sets only the code and type and
	 * leaves the other four null.
	 */
	public DepartinfoVO(String departCode, String departTypeCode, String relaCode, String askModeCode,
                        String workInd, String defaultInd) {
		this.departCode = departCode;
		this.departTypeCode = departTypeCode;
		this.relaCode = relaCode;
		this.askModeCode = askModeCode;
		this.workInd = workInd;
		this.defaultInd = defaultInd;
	};

	/**
	 * Empty constructor for objects filled afterwards by property copying, as OrgAction.doSave
	 * does.
	 */
	public DepartinfoVO() {

	}

	public DepartinfoVO(String departCode, String departTypeCode) {
		this.departCode = departCode;
		this.departTypeCode = departTypeCode;
	};

	/**
	 * Key field: equals, hashCode and toString read only this value.
	 */
	private String departCode;

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	private String departTypeCode;

	public String getDepartTypeCode() {
		return departTypeCode;
	}

	public void setDepartTypeCode(String departTypeCode) {
		this.departTypeCode = departTypeCode;
	}

	private String relaCode;

	public String getRelaCode() {
		return relaCode;
	}

	public void setRelaCode(String relaCode) {
		this.relaCode = relaCode;
	}

	private String askModeCode;

	public String getAskModeCode() {
		return askModeCode;
	}

	public void setAskModeCode(String askModeCode) {
		this.askModeCode = askModeCode;
	}

	private String workInd;

	public String getWorkInd() {
		return workInd;
	}

	public void setWorkInd(String workInd) {
		this.workInd = workInd;
	}

	private String defaultInd;

	public String getDefaultInd() {
		return defaultInd;
	}

	public void setDefaultInd(String defaultInd) {
		this.defaultInd = defaultInd;
	}


	public String toString() {
		return new ToStringBuilder(this).append("departCode", getDepartCode()).toString();
	}

	/**
	 * Only departCode is compared. Two records with code "D1" are equal even if every other field
	 * differs, and two null codes also compare equal. A DepartinfoForm also passes the instanceof
	 * check.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof DepartinfoVO)) return false;
		DepartinfoVO castOther = (DepartinfoVO) other;
		return new EqualsBuilder().append(this.getDepartCode(), castOther.getDepartCode())
				.isEquals();
	}

	/**
	 * Hashes departCode alone, matching equals so that equal objects share a hash.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(getDepartCode()).toHashCode();
	}
}
