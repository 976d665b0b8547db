/*
 * Web-layer parameter that is identical to RoleRolegroupDBParam. RoleRolegroupAction registers it
 * as its param.
 */
package com.core.sys.user.rolerolegroup.web;

import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupDBParam;

public class RoleRolegroupWebParam extends RoleRolegroupDBParam {

	private static final long serialVersionUID = 5251274344792653456L;
	
}
