/*
 * Carries one operation log record, with a field, getter and setter for each column. The full
 * constructor fills all ten fields, and the shorter ones fill fewer and leave the rest null.
 * Identity is defined by the log number alone: equals, hashCode and toString all use only logid,
 * so two records with the same logid count as the same record.
 */
package com.core.sys.function.businesslog.managelog.persistent;

import com.core.jop.infrastructure.db.BaseVO;

import java.io.Serializable;
import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 描述：操作日志
 * @see ManagelogDBParam
 */
public class ManagelogVO extends BaseVO implements Serializable {
	// 日志编号
	private Long logid;
	// 操作时间
	private Date oprtime;
	// IP地址
	private String ip;
	// 操作ID
	private String oprcode;
	// 操作结果
	private Byte oprstate;
	// 操作编号
	private Short opraction;
	// 表编号
	private String oprtype;
	// 失败原因
	private String failcause;
	// 操作内容
	private String oprdata;
	// 组织编号
	private String orgcode;

	/*** 全构造函数 */
	public ManagelogVO(Long logid, Date oprtime, String ip, String oprcode,
			Byte oprstate, Short opraction, String oprtype, String failcause,
			String oprdata, String orgcode) {
		this.logid = logid;
		this.oprtime = oprtime;
		this.ip = ip;
		this.oprcode = oprcode;
		this.oprstate = oprstate;
		this.opraction = opraction;
		this.oprtype = oprtype;
		this.failcause = failcause;
		this.oprdata = oprdata;
		this.orgcode = orgcode;
	}

	/*** 构造函数 */
	public ManagelogVO(String orgcode){
		// Sets only the organisation code, so every other field stays null.
		this.orgcode = orgcode;
	}

	/*** 构造函数 */
	public ManagelogVO() {
	}

	/*** 关键字构造函数 */
	public ManagelogVO(Long logid, Date oprtime, String ip, String oprcode,
			Byte oprstate, Short opraction, String oprtype) {
		// Fills the first seven fields, so failcause, oprdata and orgcode stay null.
		this.logid = logid;
		this.oprtime = oprtime;
		this.ip = ip;
		this.oprcode = oprcode;
		this.oprstate = oprstate;
		this.opraction = opraction;
		this.oprtype = oprtype;
	}

	/** 日志编号域 */
	public Long getLogid() {
		return this.logid;
	}
	public void setLogid(Long logid) {
		this.logid = logid;
	}

	/** 操作时间域 */
	public Date getOprtime() {
		return this.oprtime;
	}
	public void setOprtime(Date oprtime) {
		this.oprtime = oprtime;
	}

	/** IP地址域 */
	public String getIp() {
		return this.ip;
	}
	public void setIp(String ip) {
		this.ip = ip;
	}

	/** 操作ID域 */
	public String getOprcode() {
		return this.oprcode;
	}
	public void setOprcode(String oprcode) {
		this.oprcode = oprcode;
	}

	/** 操作结果域 */
	public Byte getOprstate() {
		return this.oprstate;
	}
	public void setOprstate(Byte oprstate) {
		this.oprstate = oprstate;
	}

	/** 操作编号域 */
	public Short getOpraction() {
		return this.opraction;
	}
	public void setOpraction(Short opraction) {
		this.opraction = opraction;
	}

	/** 表编号域 */
	public String getOprtype() {
		return this.oprtype;
	}
	public void setOprtype(String oprtype) {
		this.oprtype = oprtype;
	}

	/** 失败原因域 */
	public String getFailcause() {
		return this.failcause;
	}
	public void setFailcause(String failcause) {
		this.failcause = failcause;
	}

	/** 操作内容域 */
	public String getOprdata() {
		return this.oprdata;
	}
	public void setOprdata(String oprdata) {
		this.oprdata = oprdata;
	}

	public String toString() {
		// Prints only logid, so the other fields never appear in the output.
		return new ToStringBuilder(this).append("logid", getLogid()).toString();
	}

	public boolean equals(Object other) {
		// The instanceof test also accepts subclasses such as ManagelogForm, so a form and a VO
		// with the same logid compare equal.
		if (!(other instanceof ManagelogVO)) {
			return false;
		}
		ManagelogVO castOther = (ManagelogVO) other;
		// Only logid is compared. Two records with null logid are equal, because EqualsBuilder
		// treats two nulls as equal, whatever their other fields hold.
		return new EqualsBuilder().append(this.getLogid(),
				castOther.getLogid()).isEquals();
	}

	public int hashCode() {
		// Hashes logid alone, which keeps hashCode consistent with equals.
		return new HashCodeBuilder().append(getLogid()).toHashCode();
	}

	public String getOrgcode() {
		return orgcode;
	}
	public void setOrgcode(String orgcode) {
		this.orgcode = orgcode;
	}
}
