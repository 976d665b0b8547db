/*
 * Serializable record of who accesses the database, passed to business objects and DAOs: operator
 * code, client IP and city id.
 */
package com.core.jop.infrastructure.db;

import java.io.Serializable;

/**
 * 访问数据库的用户: 操作员、IP 与地市
 */
public class DBAccessUser implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * 系统内部调用所用的操作员
	 */
	public static final String INNER_OPRCODE = "super";

	private String oprcode;

	private String ip;

	private String cityid;

	/**
	 * Returns a new object on each call, with the "super" operator and the loopback IP; cityid
	 * stays null.
	 */
	public static DBAccessUser getInnerUser() {
		DBAccessUser user = new DBAccessUser();
		user.setOprcode(INNER_OPRCODE);
		user.setIp("127.0.0.1");
		return user;
	}

	public String getOprcode() {
		return oprcode;
	}

	public void setOprcode(String oprcode) {
		this.oprcode = oprcode;
	}

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getCityid() {
		return cityid;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}
}
