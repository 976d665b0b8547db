/*
 * Web request parameters, reusing every RoleModuleDBParam field unchanged.
 */
package com.core.sys.permission.rolemodule.web;

import com.core.sys.permission.rolemodule.persistent.RoleModuleDBParam;

public class RoleModuleWebParam extends RoleModuleDBParam{
	
}
