/*
 * Extends RoleVO with state used only on pages: a selection flag that RoleHandle sets, plus the
 * group name shown in lists and the group code submitted on save.
 */
package com.core.sys.user.role.web;

import com.core.sys.user.role.persistent.RoleVO;

public class RoleForm extends RoleVO {

	private static final long	serialVersionUID	= -2434382452775351710L;

	private boolean				selected;

	private String				groupName;

	private String				groupCode;

	public String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(String groupCode) {
		this.groupCode = groupCode;
	}

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
	public RoleForm(){}

	/**
	 * 构造一个form对象
	 * 
	 * @param vo
	 */
	public RoleForm(RoleVO vo) {
		// Copies seven RoleVO properties one by one; any other RoleVO property stays at its
		// default, and selected, groupName and groupCode start unset.
		setOrgCode(vo.getOrgCode());
		setRoleCode(vo.getRoleCode());
		setCreatetime(vo.getCreatetime());
		setRoleDesc(vo.getRoleDesc());
		setRoleName(vo.getRoleName());
		setRoleState(vo.getRoleState());
		setTypeCode(vo.getTypeCode());
	}

	public String getGroupName() {
		return groupName;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
}
