/*
 * Value object for one permission grant of a role within a module, carrying an optional permData
 * payload alongside the three codes that identify it.
 */
package com.core.sys.permission.rolepurview.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class RolePurviewVO extends BaseVO implements ManageLog {
	
	private String moduleCode;
	private String permCode;
	private String roleCode;
	private String permData;
	
	public RolePurviewVO(String moduleCode, String permCode, String roleCode, String permData) {
		this.moduleCode = moduleCode;
		this.permCode = permCode;
		this.roleCode = roleCode;
		this.permData = permData;
	}
	
	/**
	 * Leaves every field null; the three-argument constructor likewise leaves permData null.
	 */
	public RolePurviewVO() {
		// do nothing
	}

	public RolePurviewVO(String moduleCode, String permCode, String roleCode) {
		this.moduleCode = moduleCode;
		this.permCode = permCode;
		this.roleCode = roleCode;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getPermCode() {
		return permCode;
	}

	public void setPermCode(String permCode) {
		this.permCode = permCode;
	}

	public String getRoleCode() {
		return roleCode;
	}

	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}

	public String getPermData() {
		return permData;
	}

	public void setPermData(String permData) {
		this.permData = permData;
	}

	/**
	 * Equality covers moduleCode, permCode and roleCode only, so two grants differing just in
	 * permData are equal; RolePurviewForm instances also pass the instanceof check and compare
	 * equal to a VO with the same codes.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof RolePurviewVO)) {
			return false;
		}
		RolePurviewVO castOther = (RolePurviewVO) other;
		return new EqualsBuilder().append(this.getModuleCode(),
						castOther.getModuleCode()).append(this.getPermCode(),
						castOther.getPermCode()).append(this.getRoleCode(),
						castOther.getRoleCode()).isEquals();
	}

	/**
	 * Hashes the same three fields as equals, keeping the two consistent; permData must stay out
	 * of both.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(this.getModuleCode()).append(
				this.getPermCode()).append(this.getRoleCode()).toHashCode();
	}

}
