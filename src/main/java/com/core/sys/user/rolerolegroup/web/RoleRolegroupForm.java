/*
 * Form bean that adds nothing to RoleRolegroupVO, so it has the same fields and equality.
 */
package com.core.sys.user.rolerolegroup.web;

import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupVO;

public class RoleRolegroupForm extends RoleRolegroupVO {

	private static final long serialVersionUID = 3903639801817289607L;

	
	
}
