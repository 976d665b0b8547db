/*
 * Binds the generic data access behaviour inherited from AbstractDAO to the RoleVO record class.
 */
package com.core.sys.user.role.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;

public class RoleDAO extends AbstractDAO {
	public RoleDAO() {
		super(RoleVO.class);
	}
}
