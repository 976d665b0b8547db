/*
 * Form bean for the role-group pages, with no fields beyond the VO.
 */
package com.core.sys.user.rolegroup.web;

import com.core.sys.user.rolegroup.persistent.RoleGroupVO;

/**
 * 角色组Form
 */
public class RoleGroupForm extends RoleGroupVO {

	private static final long serialVersionUID = 1527765140031991074L;

}
