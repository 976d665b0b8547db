/*
 * Serializable holder of the logged-in operator's identity, organisation, area, IP and login time,
 * kept in the session so it can travel with it.
 */
package com.core.jop.ui;

import java.io.Serializable;
import java.util.Date;

/**
 * 登录用户: 登录时放入 session 的 "USER" 属性
 */
public class User implements Serializable {

	/**
	 * BaseAction.getDBAccessUser copies oprcode and areacode (as cityid) from here, and uses ip
	 * only when no current request is available.
	 */
	private static final long serialVersionUID = 1L;

	/** 操作员代码 */
	private String oprcode;

	/** 操作员名称 */
	private String opername;

	/** 所属组织代码 */
	private String orgcode;

	/** 地区代码 */
	private String areacode;

	/** 登录IP */
	private String ip;

	/** 登录时间 */
	private Date loginTime;

	/**
	 * PermissionFilter compares this value with "super" to skip the module check.
	 */
	public String getOprcode() {
		return oprcode;
	}

	public void setOprcode(String oprcode) {
		this.oprcode = oprcode;
	}

	public String getOpername() {
		return opername;
	}

	public void setOpername(String opername) {
		this.opername = opername;
	}

	public String getOrgcode() {
		return orgcode;
	}

	public void setOrgcode(String orgcode) {
		this.orgcode = orgcode;
	}

	public String getAreacode() {
		return areacode;
	}

	public void setAreacode(String areacode) {
		this.areacode = areacode;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public Date getLoginTime() {
		return loginTime;
	}

	public void setLoginTime(Date loginTime) {
		this.loginTime = loginTime;
	}
}
