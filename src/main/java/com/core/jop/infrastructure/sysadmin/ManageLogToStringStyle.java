/*
 * Formats VO field dumps for the management log as bare name=value pairs joined by commas, for
 * example "groupCode=G1,groupName=x".
 */
package com.core.jop.infrastructure.sysadmin;

import org.apache.commons.lang.builder.ToStringStyle;

/**
 * 管理日志中记录VO数据的格式: 不含类名, 字段以 "名=值" 用逗号分隔
 */
public class ManageLogToStringStyle extends ToStringStyle {

	private static final long serialVersionUID = 1L;

	/**
	 * Dropping the class name, identity hash and content start and end markers leaves only the
	 * field list.
	 */
	public ManageLogToStringStyle() {
		setUseClassName(false);
		setUseIdentityHashCode(false);
		setContentStart("");
		setContentEnd("");
	}
}
