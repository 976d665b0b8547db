/*
 * Form bean with exactly the fields and identity rules of OperRoleVO.
 */
package com.core.sys.user.operrole.web;

import com.core.sys.user.operrole.persistent.OperRoleVO;

public class OperRoleForm extends OperRoleVO {

	private static final long serialVersionUID = 5350579941762635411L;

}
