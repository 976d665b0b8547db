/*
 * Extends the common CRUD control with a key lookup that takes the VO class as an argument.
 */
package com.core.sys.commoncontrol;

import java.io.Serializable;

/**
 * 通用增删改查, 另可按给定VO类查找
 */
public interface CommonControl extends com.core.jop.common.commoncontrol.CommonControl {
	public Object doFindByPk(Serializable pk, Class voClass) throws Exception;
}
