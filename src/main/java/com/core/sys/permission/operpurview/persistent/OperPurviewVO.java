/*
 * Value object for one function permission held by an operator within a module, with a permission
 * value string. Identity rests on moduleCode, operId and permCode, which equals and hashCode both
 * use. Two records that differ only in permData are therefore equal.
 */
package com.core.sys.permission.operpurview.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class OperPurviewVO extends BaseVO implements ManageLog {

	/* 模块代码 */
	private String moduleCode;
	/* 操作员代码 */
	private String operId;
	/* 具体功能权限代码 */
	private String permCode;
	/* 具体功能权限数值 */
	private String permData;
	
	public OperPurviewVO(String moduleCode,
			String operId, String permCode,
			String permData) {
		this.moduleCode = moduleCode;
		this.operId = operId;
		this.permCode = permCode;
		this.permData = permData;
	}
	
	public OperPurviewVO() {
		
	}
	
	/**
	 * Sets only the three identity fields, and permData stays null.
	 */
	public OperPurviewVO(String moduleCode,
			String operId, String permCode) {
		this.moduleCode = moduleCode;
		this.operId = operId;
		this.permCode = permCode;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getPermCode() {
		return permCode;
	}

	public void setPermCode(String permCode) {
		this.permCode = permCode;
	}

	public String getPermData() {
		return permData;
	}

	public void setPermData(String permData) {
		this.permData = permData;
	}

	public boolean equals(Object other) {
		// The instanceof check returns false for null, and it lets a subclass such as
		// OperPurviewForm equal a plain VO with the same three key fields.
		if ( !(other instanceof OperPurviewVO) ) return false;
		OperPurviewVO castOther = (OperPurviewVO) other;
		return new EqualsBuilder()
			.append(this.getModuleCode(), castOther.getModuleCode())
			.append(this.getOperId(), castOther.getOperId())
			.append(this.getPermCode(), castOther.getPermCode())
			.isEquals();
	}
	
	/**
	 * Hashes the same three fields that equals compares, so equal objects share a hash code;
	 * permData is left out.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(getModuleCode())
			.append(getOperId())
			.append(getPermCode())
			.toHashCode();
	}
}
