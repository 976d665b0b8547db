/*
 * Form bean for role-module screens, adding nothing to RoleModuleVO.
 */
package com.core.sys.permission.rolemodule.web;

import com.core.sys.permission.rolemodule.persistent.RoleModuleVO;

public class RoleModuleForm extends RoleModuleVO{
	
	public RoleModuleForm(){
		
	}
	
}
