/*
 * Helper that RoleAction drives after wiring it with the action and a Role business object.
 * setRoleList and setGroupRoleList replace the action's data rows with RoleForms. A row is marked
 * selected when the role is already linked to the operator, or to the group, whose id sits in the
 * action's operId. saveOperRole and saveRoleGroup compare the submitted selection with the
 * existing links, create the missing ones and remove the deselected ones. Every method reads the
 * action and role fields, so each call must fall between the setters and disabledRole.
 */
package com.core.sys.user.role.web.handle;

import com.core.sys.user.operrole.persistent.OperRoleVO;
import com.core.sys.user.role.control.Role;
import com.core.sys.user.role.persistent.RoleVO;
import com.core.sys.user.role.web.RoleAction;
import com.core.sys.user.role.web.RoleForm;
import com.core.sys.user.role.web.RoleWebParam;
import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupVO;
import com.core.sys.user.rolerolegroup.web.RoleRolegroupWebParam;
import com.core.sys.util.JudgeUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RoleHandle {

	private RoleAction	action;

	private Role		role;

	public void setAction(RoleAction action) {
		this.action = action;
	}

	public void setRole(Role role) {
		this.role = role;
	}

	/**
	 * Once cleared, any other method throws NullPointerException until both setters run again.
	 */
	public void disabledRole() {
		action = null;
		role = null;
	}

	public void setRoleList() throws Exception {
		Collection c = null;
		// An empty operator id yields an empty collection, so no row is marked.
		if (StringUtils.isEmpty(action.getOperId())) {
			c = new ArrayList();
		} else {
			OperRoleVO or = new OperRoleVO();
			or.setOperId(action.getOperId());
			c = role.doFindRole(or);
		}
		ArrayList data = new ArrayList();

		for (Iterator i = action.getDp().getDatas().iterator(); i
				.hasNext();) {
			RoleVO vo = (RoleVO) i.next();
			RoleForm form = new RoleForm(vo);
			// Marking relies on equals between the listed RoleVO and the elements that doFindRole
			// returns.
			if (c.contains(vo)) form.setSelected(true);
			// Removing through the iterator drains the original list while the forms are
			// collected, and the new list then replaces it.
			i.remove();
			data.add(form);
		}
		action.getDp().setDatas(data);
	}

	/**
	 * 修改以支持在角色组维护角色功能，设置在不同角色组的角色的选择状态
	 * @throws Exception
	 */
	public void setGroupRoleList() throws Exception {
		RoleRolegroupVO or = new RoleRolegroupVO();
		// operId is used as the group code here, so this method has no empty-id guard.
		or.setGroupCode(action.getOperId());
		Collection c = role.doFindRole(or);
		ArrayList data = new ArrayList();
		for (Iterator i = action.getDp().getDatas().iterator(); i
				.hasNext();) {
			RoleVO vo = (RoleVO) i.next();
			RoleForm form = new RoleForm(vo);
			if (c.contains(vo)) form.setSelected(true);
			i.remove();
			data.add(form);
		}
		action.getDp().setDatas(data);
	}

	public void saveOperRole() throws Exception {
		String[] selectArray = action.getParam().get_selectitem();
		List list = JudgeUtil.checkSelected(selectArray);

		RoleWebParam p = new RoleWebParam();
		p.setOperId(action.getOperId());
		p
				.set_se_orgCode(((RoleForm)action.getForm()).getOrgCode());
		Collection c = role.doFindRole(p);
		// Diff example: selected A and B with existing links A and C. A drops out of both, B is
		// created and the link to C is removed.
		for (Iterator i = c.iterator(); i.hasNext();) {
			OperRoleVO vo = (OperRoleVO) i.next();
			if (list.contains(vo.getRoleCode())) {
				i.remove();
				list.remove(vo.getRoleCode());
			}
		}
		// 创建新增部分
		for (Iterator create = list.iterator(); create.hasNext();) {
			OperRoleVO orvo = new OperRoleVO();
			orvo.setOperId(action.getOperId());
			// Each remaining selection entry is cast to String as a role code.
			orvo.setRoleCode((String) create.next());
			orvo.setCreatetime(new Date());
			role.doCreateObject(orvo);
		}
		// 剔除被取消的部分
		for (Iterator i = c.iterator(); i.hasNext();) {
			role.doRemoveByObject((OperRoleVO) i.next());
		}
	}

	/**
	 * 修改以支持在角色组维护角色功能，将多个角色调整所属角色组
	 * 
	 * @throws Exception
	 */
	public void saveRoleGroup() throws Exception {
		String[] selectArray = action.getParam().get_selectitem();
		List list = JudgeUtil.checkSelected(selectArray);

		RoleRolegroupWebParam p = new RoleRolegroupWebParam();
		p.setGroupCode(action.getOperId());
		// Existing group links are filtered by the group code held in operId and the org code of
		// the current form.
		p.setOrgCode(((RoleForm) action.getForm()).getOrgCode());
		Collection c = role.doFindRole(p);
		for (Iterator i = c.iterator(); i.hasNext();) {
			RoleRolegroupVO vo = (RoleRolegroupVO) i.next();
			if (list.contains(vo.getRoleCode())) {
				i.remove();
				list.remove(vo.getRoleCode());
			}
		}
		// 创建新增部分
		for (Iterator create = list.iterator(); create.hasNext();) {
			RoleRolegroupVO orvo = new RoleRolegroupVO();
			orvo.setGroupCode(action.getOperId());
			orvo.setRoleCode((String) create.next());
			orvo.setCreatetime(new Date());
			role.doCreateObject(orvo);
		}
		// 剔除被取消的部分
		for (Iterator i = c.iterator(); i.hasNext();) {
			role.doRemoveByObject((RoleRolegroupVO) i.next());
		}
	}

}
