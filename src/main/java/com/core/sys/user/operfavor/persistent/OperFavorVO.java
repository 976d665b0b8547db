/*
 * Holds one favourite entry, made of a module code, an operator code and the time it was saved, as
 * a BaseVO that also implements ManageLog. Identity is the module/operator pair. Because equals
 * and hashCode ignore createtime, two entries for the same module and operator compare equal
 * whatever their timestamps.
 */
package com.core.sys.user.operfavor.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class OperFavorVO extends BaseVO implements ManageLog{

	public OperFavorVO(String moduleCode,String operId,Date createtime) {
		super();
		this.moduleCode = moduleCode;
		this.operId = operId;
		this.createtime = createtime;
	}
	
	public OperFavorVO() {
		super();
		
	}
	
	/**
	 * This constructor leaves createtime null, and equality still works because it only uses the
	 * two codes.
	 */
	public OperFavorVO(String moduleCode,String operId){
		this.moduleCode = moduleCode;
		this.operId = operId;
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
	public Date getCreatetime() {
		return createtime;
	}
	public void setCreatetime(Date createtime) {
		this.createtime = createtime;
	}
	//模块编码
	private String moduleCode;
	//操作员编码
	private String operId;
	//收藏时间
	private Date createtime;
	
	public boolean equals(Object other) {

		// instanceof also rejects null and accepts subclasses such as OperFavorForm.
		if (!(other instanceof OperFavorVO))
			return false;
		OperFavorVO castOther = (OperFavorVO) other;
		return new EqualsBuilder().append(this.getModuleCode(),
				castOther.getModuleCode()).append(this.getOperId(),
						castOther.getOperId()).isEquals();
	}

	/**
	 * Built from the same two fields as equals, so equal objects always hash alike.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(this.getModuleCode()).append(
				this.getOperId()).toHashCode();
	}
}
