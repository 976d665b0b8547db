/*
 * DAO bound to the RoleGroupVO type; all behaviour is inherited.
 */
package com.core.sys.user.rolegroup.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;

/**
 * 角色组DAO
 */
public class RoleGroupDAO extends AbstractDAO {

	public RoleGroupDAO() {
		super(RoleGroupVO.class);
	}
}
