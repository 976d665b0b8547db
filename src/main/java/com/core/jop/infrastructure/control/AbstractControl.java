/*
 * Contract every business object meets: it holds the user it acts for, and BOFactory's proxy
 * passes these two methods through uninterrupted.
 */
package com.core.jop.infrastructure.control;

import com.core.jop.infrastructure.db.DBAccessUser;

/**
 * 业务控制接口
 */
public interface AbstractControl {
	public DBAccessUser getUser();

	public void setUser(DBAccessUser user);
}
