/*
 * Serializable name and code pair used as one organisation type choice in a list.
 */
package com.core.sys.org.web;

import java.io.Serializable;

/**
 * 组织类别选项 (名称, 编码), 见 OrgAction.getTypeList
 */
public class OrgType implements Serializable {

	private static final long serialVersionUID = -4519826003127540613L;

	private String name;

	private String code;

	/**
	 * Needed by bean tools that create the object before setting name and code.
	 */
	public OrgType() {
	}

	/**
	 * The name comes first and the code second.
	 */
	public OrgType(String name, String code) {
		this.name = name;
		this.code = code;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}
}
