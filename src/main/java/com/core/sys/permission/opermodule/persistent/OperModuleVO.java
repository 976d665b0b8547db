/*
 * Holds one row of the operator module grant table: the operator, the module, the creation time,
 * the start and stop of the grant and an optional use count. Identity rests only on moduleCode
 * plus operId, since equals and hashCode compare just those two and ignore the dates and count.
 * That matches the two-field key constructor and the key names the action registers, so lookups,
 * updates and removals by key need only those fields set.
 */
package com.core.sys.permission.opermodule.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 用户授权表 
 */
@SuppressWarnings("serial")
public class OperModuleVO extends BaseVO implements ManageLog{
    /**
     *模块
     */
    private String moduleCode;
    /**
     *用户
     */
    private String operId;
    /**
     *日期
     */
    private java.util.Date createtime;
    /**
     *授权开始时间
     */
    private java.util.Date starTtime;
    /**
     *授权结束时间
     */
    private java.util.Date stopTime;
    /**
     *有效使用次数
     */
    private Integer useTimes;
    /**
     * 全属性的构造函数
     */
    public OperModuleVO(String moduleCode,String operId,java.util.Date   createtime,java.util.Date  starTtime,java.util.Date stopTime,Integer   useTimes){ 
        this.moduleCode = moduleCode;
        this.operId = operId;
        this.createtime=createtime;
        this.starTtime=starTtime;
        this.stopTime=stopTime;
        this.useTimes=useTimes;
    }
    
    /*
     * 默认构造器
     */
    public OperModuleVO() {
        super();
    }
    
    //主键构造器
    public OperModuleVO(String moduleCode,String operId) {
        // Fills only the key fields, which is enough for lookup or removal by key.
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
	public java.util.Date getCreatetime() {
		return createtime;
	}
	public void setCreatetime(java.util.Date createtime) {
		this.createtime = createtime;
	}
	/**
	 * The accessor names keep the field's spelling starTtime; bean property copying matches on
	 * these names, so renaming one side alone breaks the copy.
	 */
	public java.util.Date getStarTtime() {
		return starTtime;
	}
	public void setStarTtime(java.util.Date starTtime) {
		this.starTtime = starTtime;
	}
	public java.util.Date getStopTime() {
		return stopTime;
	}
	public void setStopTime(java.util.Date stopTime) {
		this.stopTime = stopTime;
	}
	public Integer getUseTimes() {
		return useTimes;
	}
	public void setUseTimes(Integer useTimes) {
		this.useTimes = useTimes;
	}

	
	 /**
     * 重载equals方法
     */
    @Override
	public boolean equals(Object other) {
		// instanceof is false for null, so equals(null) returns false; a subclass such as the form
		// class compares equal when its two key fields match.
		if ( !(other instanceof OperModuleVO) ) return false;
        OperModuleVO castOther = (OperModuleVO) other;
        return new EqualsBuilder()
        .append(this.getModuleCode(), castOther.getModuleCode())
        .append(this.getOperId(), castOther.getOperId()).isEquals();
    }
    /**
     * 重载hashCode方法
     */
    @Override
	public int hashCode() {
        // Built from the same two fields as equals, so equal grants hash alike; null key fields
        // are accepted by the builder.
        return new HashCodeBuilder()
        .append(getModuleCode())
        .append(getOperId()).toHashCode();
    }
}
