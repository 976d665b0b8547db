package com.core.sys.user.operator.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 操作员
 * 
 */
public class OperatorVO extends BaseVO implements ManageLog {

	/**
	 * Changing this value stops previously serialized instances from being read back.
	 */
	private static final long serialVersionUID = 2275768982853120854L	;

	/** 操作员编码 */
	private String operId;

	/** 机构编码 */
	private String orgCode;

	/** 操作员名称 */
	private String operName;

	/** 操作员级别 */
	private String operLevel;

	/** 操作员状态 0 ：非活   1 活动 */
	private String state;

	/** 职务编码 */
	private String dutyCode;

	/** 性别 0："男" 1:"女" */
	private String sex;

	/** Email地址 */
	private String email;

	/** 联系电话 */
	private String telno;

	/** 地址 */
	private String address;

	/** 邮政编码 */
	private String postcode;

	/** 密码 */
	private String pssword;

	/** 操作员类型   */
	private String operType;

	/** 操作员标志  1 ：超级用户  0 ：一般用户  */
	private String operFlag;

	/** 创建时间 */
	private java.util.Date createtime;

	/** 地区编码 */
	private String areaCode;

	
	
	
	/** full constructor */
	public OperatorVO(String operId, String orgCode, String operName,
			String operLevel, String state, String dutyCode, String sex,
			String email, String telno, String address, String postcode,
			String pssword, String operType, String operFlag,
			java.util.Date createtime, String areaCode) {
		// Most arguments are Strings, so swapping two of them still compiles. Keep callers in this
		// exact order.
		this.operId = operId;
		this.orgCode = orgCode;
		this.operName = operName;
		this.operLevel = operLevel;
		this.state = state;
		this.dutyCode = dutyCode;
		this.sex = sex;
		this.email = email;
		this.telno = telno;
		this.address = address;
		this.postcode = postcode;
		this.pssword = pssword;
		this.operType = operType;
		this.operFlag = operFlag;
		this.createtime = createtime;
		this.areaCode = areaCode;
	}
	
	/** default constructor */
	public OperatorVO() {
	}

	/** constructor with id */
	public OperatorVO(String operId, String operName, String pssword) {
		// Every other field stays null, including orgCode, state and createtime.
		this.operId = operId;
		this.operName = operName;
		this.pssword = pssword;
	}
	
	// Property accessors

	/**
	 * @return 操作员编码
	 */
	public String getOperId() {
		return this.operId;
	}

	/**
	 * @param setting 操作员编码 to set
	 */
	public void setOperId(String id) {
		this.operId = id;
	}

	/**
	 * @return 机构编码
	 */
	public String getOrgCode() {
		return this.orgCode;
	}

	/**
	 * @param setting 机构编码 to set
	 */
	public void setOrgCode(String code) {
		this.orgCode = code;
	}

	/**
	 * @return 操作员名称
	 */
	public String getOperName() {
		return this.operName;
	}

	/**
	 * @param setting 操作员名称 to set
	 */
	public void setOperName(String name) {
		this.operName = name;
	}

	/**
	 * @return 操作员级别
	 */
	public String getOperLevel() {
		return this.operLevel;
	}

	/**
	 * @param setting 操作员级别 to set
	 */
	public void setOperLevel(String level) {
		this.operLevel = level;
	}

	/**
	 * @return 操作员状态 0 ：非活   1 活动 
	 */
	public String getState() {
		return this.state;
	}

	/**
	 * @param setting 操作员状态 0 ：非活   1 活动  to set
	 */
	public void setState(String state) { 
		this.state = state;
	}

	/**
	 * @return 职务编码
	 */
	public String getDutyCode() {
		return this.dutyCode;
	}

	/**
	 * @param setting 职务编码 to set
	 */
	public void setDutyCode(String code) {
		this.dutyCode = code;
	}

	/**
	 * @return 性别 0："男" 1:"女"
	 */
	public String getSex() {
		return this.sex;
	}

	/**
	 * @param setting 性别 0："男" 1:"女" to set
	 */
	public void setSex(String sex) {
		this.sex = sex;
	}

	/**
	 * @return Email地址
	 */
	public String getEmail() {
		return this.email;
	}

	/**
	 * @param setting Email地址 to set
	 */
	public void setEmail(String email) {
		this.email = email;
	}

	/**
	 * @return 联系电话
	 */
	public String getTelno() {
		return this.telno;
	}

	/**
	 * @param setting 联系电话 to set
	 */
	public void setTelno(String telno) {
		this.telno = telno;
	}

	/**
	 * @return 地址
	 */
	public String getAddress() {
		return this.address;
	}

	/**
	 * @param setting 地址 to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return 邮政编码
	 */
	public String getPostcode() {
		return this.postcode;
	}

	/**
	 * @param setting 邮政编码 to set
	 */
	public void setPostcode(String code) {
		this.postcode = code;
	}

	/**
	 * @return 密码
	 */
	public String getPssword() {
		return this.pssword;
	}

	/**
	 * @param setting 密码 to set
	 */
	public void setPssword(String pssword) {
		this.pssword = pssword;
	}

	/**
	 * @return 操作员类型  
	 */
	public String getOperType() {
		return this.operType;
	}

	/**
	 * @param setting 操作员类型   to set
	 */
	public void setOperType(String type) {
		this.operType = type;
	}

	/**
	 * @return 操作员标志  1 ：超级用户  0 ：一般用户 
	 */
	public String getOperFlag() {
		return this.operFlag;
	}

	/**
	 * @param setting 操作员标志  1 ：超级用户  0 ：一般用户  to set
	 */
	public void setOperFlag(String flag) {
		this.operFlag = flag;
	}

	/**
	 * @return 创建时间
	 */
	public Date getCreatetime() {
		return this.createtime;
	}

	/**
	 * @param setting 创建时间 to set
	 */
	public void setCreatetime(java.util.Date time) {
		this.createtime = time;
	}

	/**
	 * Only operId is printed, so no other field, the password included, ever appears in the
	 * output.
	 */
	@Override
	public String toString() {
		return new ToStringBuilder(this).append("operId", getOperId())
				.toString();
	}

	/**
	 * Identity is operId alone. Two operators with different names but the same operId are equal.
	 * Two instances whose operId is null on both sides are also equal.
	 */
	@Override
	public boolean equals(Object other) {
		// The instanceof check lets an OperatorForm equal an OperatorVO with the same operId.
		if (!(other instanceof OperatorVO)) {
			return false;
		}
		OperatorVO castOther = (OperatorVO) other;
		return new EqualsBuilder().append(this.getOperId(),
				castOther.getOperId()).isEquals();
	}

	/**
	 * This must stay consistent with equals. Changing operId on an instance held in a hash-based
	 * collection makes it unreachable there.
	 */
	@Override
	public int hashCode() {
		return new HashCodeBuilder().append(getOperId()).toHashCode();
	}

	/**
	 * areaCode is also set by the full constructor, where it is the last argument.
	 */
	public String getAreaCode() {
		return areaCode;
	}

	public void setAreaCode(String areaCode) {
		this.areaCode = areaCode;
	}

	
}
