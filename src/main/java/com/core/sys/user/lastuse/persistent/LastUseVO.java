/*
 * Entity linking an operator ID to a menu code and a menu type. Equality and hashing use the
 * operator ID alone.
 */
package com.core.sys.user.lastuse.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 常用操作员实体
 */
public class LastUseVO extends BaseVO implements ManageLog {
    private String operId;	//操作员ID

    private String moduleCode;	//菜单代码

    private String rootCode;	//菜单类型

    
	/**
	 * Sets all three fields; the one-argument constructor below fills only operId and leaves both
	 * codes null.
	 */
	public LastUseVO(String operId, String moduleCode, String rootCode) {
		super();
		this.operId = operId;
		this.moduleCode = moduleCode;
		this.rootCode = rootCode;
	}

	public LastUseVO(){}
	
	public LastUseVO(String operId){
		this.operId = operId;
	}
	
	public String getOperId() {
		return this.operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public String getModuleCode() {
		return this.moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getRootCode() {
		return this.rootCode;
	}

	public void setRootCode(String rootCode) {
		this.rootCode = rootCode;
	}

	/**
	 * Only operId is compared, so two records for the same operator but different modules are
	 * equal. Keep hashCode on the same single field so hashed collections stay consistent.
	 */
	public boolean equals(Object other) {
        if (!(other instanceof LastUseVO)) return false;
        LastUseVO castOther = (LastUseVO) other;
        return new EqualsBuilder()
            .append(getOperId(), castOther.getOperId())
            .isEquals();
    }

	public int hashCode() {
        return new HashCodeBuilder()
            .append(getOperId())
            .toHashCode();
    }
}
