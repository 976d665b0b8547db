/*
 * Boxed state and action codes for business log records, plus the VO class a logged object names
 * for its business log.
 */
package com.core.jop.infrastructure.sysadmin;

/**
 * 业务日志标识接口
 */
public interface BusinessLog {
	/**
	 * Outcome codes: 0 means success and 1 means failure.
	 */
	public static final Byte STATE_SUCCESS = Byte.valueOf((byte) 0);

	public static final Byte STATE_FAIL = Byte.valueOf((byte) 1);

	public static final Short ACTION_CREATE = Short.valueOf((short) 0);

	public static final Short ACTION_UPDATE = Short.valueOf((short) 1);

	public static final Short ACTION_REMOVE = Short.valueOf((short) 2);

	/**
	 * Kept apart from the create, update and remove codes 0 to 2.
	 */
	public static final Short ACTION_UNKNOWN = Short.valueOf((short) 9);

	/**
	 * 业务日志VO类, 为空时改记管理日志
	 */
	public Class logVOClass();
}
