/*
 * Configures the generic BaseAction for role-to-role-group links. The constructor registers the
 * form, the web parameter, the VO class, the control class and the query-parameter class.
 */
package com.core.sys.user.rolerolegroup.web;

import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.user.rolerolegroup.control.RoleRolegroup;
import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupDBParam;
import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupVO;

public class RoleRolegroupAction extends BaseAction {

	private static final long serialVersionUID = 2261658871830256665L;

	
	public RoleRolegroupAction() {
		super();
		
		this.setForm(new RoleRolegroupForm());
		this.setParam(new RoleRolegroupWebParam());
		this.setClsVO(RoleRolegroupVO.class);
		// Composite key made of the two fields that RoleRolegroupVO.equals compares.
		this.pkNameArray = new String[] { "groupCode", "roleCode" };
		this.setClsControl(RoleRolegroup.class);
		this.setClsQueryParam(RoleRolegroupDBParam.class);
	}

}
