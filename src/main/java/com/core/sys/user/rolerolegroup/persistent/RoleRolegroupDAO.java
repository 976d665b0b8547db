/*
 * Binds the inherited AbstractDAO to role-to-role-group link records by passing RoleRolegroupVO's
 * class to the superclass.
 */
package com.core.sys.user.rolerolegroup.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;

public class RoleRolegroupDAO extends AbstractDAO{
	public RoleRolegroupDAO() {
		  super(RoleRolegroupVO.class);		 
	}
}
