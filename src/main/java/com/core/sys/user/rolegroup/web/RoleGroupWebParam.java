/*
 * Web-side query parameter, adding no fields to RoleGroupDBParam.
 */
package com.core.sys.user.rolegroup.web;

import com.core.sys.user.rolegroup.persistent.RoleGroupDBParam;

/**
 * 角色组Param
 */
public class RoleGroupWebParam extends RoleGroupDBParam {

	private static final long serialVersionUID = 8361460157771705458L;

}
