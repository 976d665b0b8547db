/*
 * Struts2 action for role maintenance. It lists roles with their group name, runs the create,
 * edit, save and delete flows inherited from BaseAction, and keeps a role-to-group link in step
 * with saved roles. It also assigns roles to an operator or a group through RoleHandle. Each
 * request builds its business objects with BOFactory for the current DB access user. RoleHandle
 * work always follows the same order: handleInit wires the handle, one handle method runs, and
 * disabledHandle clears it. The selection lists first run doList and then let the handle rewrite
 * the data package that doList stored.
 */
package com.core.sys.user.role.web;

import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.interceptor.RoleModuleCacheInterceptor;
import com.core.sys.user.role.control.Role;
import com.core.sys.user.role.control.RoleBO;
import com.core.sys.user.role.persistent.RoleDBParam;
import com.core.sys.user.role.persistent.RoleVO;
import com.core.sys.user.role.web.handle.RoleHandle;
import com.core.sys.user.rolegroup.control.RoleGroup;
import com.core.sys.user.rolegroup.control.RoleGroupBO;
import com.core.sys.user.rolegroup.persistent.RoleGroupDBParam;
import com.core.sys.user.rolegroup.persistent.RoleGroupVO;
import com.core.sys.user.rolerolegroup.control.RoleRolegroup;
import com.core.sys.user.rolerolegroup.control.RoleRolegroupBO;
import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupVO;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.StringUtils;

public class RoleAction extends BaseAction {

	private static final long	serialVersionUID	= 4174497103917376531L;

	/**
	 * Holds the operator id in the operator-role flows, but RoleHandle reads it as the group code
	 * in the group-role flows.
	 */
	private String				operId;

	/**
	 * Either injected through setHandle or created lazily by handleInit; its references are
	 * cleared after each use.
	 */
	private RoleHandle			handle;

	/**
	 * Every role group, refilled by loadGroupList so that the list and content pages can show a
	 * group selector.
	 */
	private List				groupList;

	/**
	 * Group code of the role being edited or saved; null when the role belongs to no group.
	 */
	private String roleGroupCode;

	/**
	 * Becomes true only when doSave gets past the still-new check, and pages read it through
	 * getSaved.
	 */
	private boolean				saved;

	private boolean				full;

	public boolean getSaved() {
		return saved;
	}

	public void setGroupList(List groupList) {
		this.groupList = groupList;
	}

	public List getGroupList() {
		return groupList;
	}
	
	public boolean getFull() {
		return full;
	}
	
	public void setFulle(boolean full) {
		this.full = full;
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public void setHandle(RoleHandle handle) {
		this.handle = handle;
	}

	/**
	 * Registers with BaseAction the form, parameter, VO, control and query-parameter classes, and
	 * names roleCode as the key field.
	 */
	public RoleAction() {
		setForm(new RoleForm());
		setParam(new RoleWebParam());
		setClsVO(RoleVO.class);
		pkNameArray = new String[] { "roleCode" };
		setClsControl(Role.class);
		setClsQueryParam(RoleDBParam.class);
	}

	/**取出全部的数据
	 * @return
	 * @throws Exception
	 */
	public String doFullSubList() throws Exception {
		// The cast requires the RoleWebParam installed by the constructor to be a RoleDBParam.
		Role role = (Role) BOFactory.build(RoleBO.class, getDBAccessUser());

		setDp(role.doAllSubList((RoleDBParam)getParam()));
		return "list";
	}

	/*
	 * 修改以支持在角色组维护角色功能
	 */
	@Override
	public String doList() throws Exception {
		RoleGroup group = (RoleGroup) BOFactory.build(RoleGroupBO.class, getDBAccessUser());
		Role role = (Role) BOFactory.build(RoleBO.class, getDBAccessUser());
		RoleWebParam param = (RoleWebParam) getParam();
		// Without a group code, every queried role is wrapped in a RoleForm carrying its group
		// name, with one doFindGroupByRole lookup per row. With a group code, the query is
		// delegated to doFindRoleByGroupCode.
		if (StringUtils.isEmpty(param.getGroupCode())) {
			List redp = new ArrayList();
			DataPackage dpList = role.doQuery(param);
			Iterator idp = dpList.getDatas().iterator();
			while (idp.hasNext()) {
				RoleVO rvo = (RoleVO) idp.next();
				RoleForm form = new RoleForm(rvo);
				RoleGroupVO vo = group.doFindGroupByRole(form.getRoleCode());
				if (vo != null) form.setGroupName(vo.getGroupName());
				redp.add(form);
			}
			// Keeps the package returned by the query and swaps only its data list for the forms.
			dpList.setDatas(redp);
			setDp(dpList);
		} else {
			setDp(role.doFindRoleByGroupCode(param, param.getGroupCode()));
		}
		loadGroupList();
		return "list";
	}

	public String doSetRoleList() throws Exception {
		// doList must run first because the handle reads and rewrites the data package it stores.
		doList();
		handleInit();
		handle.setRoleList();
		disabledHandle();
		return "list";
	}

	public String doSetGroupRoleList() throws Exception {
		// Same sequence as doSetRoleList, but rows are marked by membership in the group whose
		// code is in operId.
		doList();
		handleInit();
		handle.setGroupRoleList();
		disabledHandle();
		return "list";
	}

	//修改以支持在角色组维护角色功能
	@Override
	public String doNew() throws Exception {
		// 取表单对象
		RoleForm form = (RoleForm) getForm();
		// 没有机构编码时使用新的表单对象
		if (form == null || form.getOrgCode() == null
				|| "".equals(form.getOrgCode().trim()))
			setForm((BaseVO) getClsVO().newInstance());
		// An existing form with a non-blank org code is kept, so a preset org code survives; null,
		// empty or whitespace-only org codes get a fresh RoleVO instead.
		loadGroupList();
		setIsNew(true);
		return "content";
	}

	@Override
	public String doEdit() throws Exception {
		// The group code is loaded before super.doEdit so the content page sees the role's current
		// group.
		String roleCode = getParam().get_pk();
		loadRoleGroupCode(roleCode);
		loadGroupList();
		return super.doEdit();
	}

	/**
	 * 处理角色保存操作 修改以支持在角色组维护角色功能
	 */
	@Override
	public String doSave() throws Exception {
		// When a group code was submitted, any existing link for the role is removed before a new
		// one is created, so this path leaves at most one link per role. An empty group code
		// leaves existing links untouched.
		String result = super.doSave();
		// 主键已存在时没有保存(isNew 仍为 true), 角色组也不改
		if (getIsNew())
			return result;
		RoleForm rf = (RoleForm) getForm();
		if (StringUtils.isNotEmpty(rf.getGroupCode())) {
			RoleRolegroup rg = (RoleRolegroup) BOFactory.build(RoleRolegroupBO.class, getDBAccessUser());
			RoleRolegroupVO link = rg.doFindByRoleId(rf.getRoleCode());
			if (link != null) {
				rg.doRemoveByVO(link);
			}
			RoleRolegroupVO rgvo = new RoleRolegroupVO();
			rgvo.setGroupCode(rf.getGroupCode());
			rgvo.setRoleCode(rf.getRoleCode());
			rgvo.setCreatetime(new Date());
			rg.doCreate(rgvo);
			loadRoleGroupCode(rf.getRoleCode());
			loadGroupList();
		}
		// 只有保存成功以后，列表界面才需要刷新
		saved = true;
		return result;
	}

	/**
	 * Like doEdit but without loading roleGroupCode, so that field keeps whatever value it already
	 * had.
	 */
	public String doview() throws Exception {
		loadGroupList();
		return super.doEdit();
	}

	/**
	 * Clears the RoleModuleCacheInterceptor cache after operator roles change, then rebuilds the
	 * marked list, which wires the handle again.
	 */
	public String doSaveOperRole() throws Exception {
		handleInit();
		handle.saveOperRole();
		disabledHandle();
		RoleModuleCacheInterceptor.removeCache();
		return doSetRoleList();
	}

	/**
	 * Unlike doSaveOperRole, this path does not clear the role-module cache.
	 */
	public String doSaveRoleGroup() throws Exception {
		handleInit();
		handle.saveRoleGroup();
		disabledHandle();
		return doSetGroupRoleList();
	}

	// 修改以支持在角色组维护角色功能
	private void loadGroupList() throws Exception {
		// An empty RoleGroupDBParam sets no filter here, and the result replaces groupList on
		// every call.
		RoleGroup rg = (RoleGroup) BOFactory.build(RoleGroupBO.class, getDBAccessUser());
		groupList = rg.doQuery(new RoleGroupDBParam()).getDatas();
	}

	@Override
	public String doDelete() throws Exception {
		// The success message is set only after super.doDelete returns without throwing, and the
		// list is then rebuilt.
		super.doDelete();
		setResultmsg("角色删除成功！");
		return doList();
	}

	/**
	 * A fresh Role business object is built on every call, while an existing handle instance is
	 * reused.
	 */
	private void handleInit() throws Exception {
		Role role = (Role) BOFactory.build(RoleBO.class, getDBAccessUser());
		if (handle == null) {
			handle = new RoleHandle();
		}
		handle.setAction(this);
		handle.setRole(role);
	}

	private void disabledHandle() {
		// After this, handle methods fail on null references until handleInit runs again.
		handle.disabledRole();
	}
	
	//修改以支持在角色组维护角色功能
	private void loadRoleGroupCode(String roleCode) throws Exception {
		// A missing group resets roleGroupCode to null rather than keeping a previous value.
		RoleGroup group = (RoleGroup) BOFactory.build(RoleGroupBO.class, getDBAccessUser());
		RoleGroupVO vo = group.doFindGroupByRole(roleCode);
		// 角色可能不属于任何角色组
		setRoleGroupCode(vo != null ? vo.getGroupCode() : null);
	}

	public String getRoleGroupCode() {
		return roleGroupCode;
	}

	public void setRoleGroupCode(String roleGroupCode) {
		this.roleGroupCode = roleGroupCode;
	}

	public String doListExcept() throws Exception {
		//修改以支持在角色组维护角色功能
		RoleGroup group = (RoleGroup) BOFactory.build(RoleGroupBO.class, getDBAccessUser());
		Role role = (Role) BOFactory.build(RoleBO.class, getDBAccessUser());
		RoleWebParam param = (RoleWebParam) getParam();
		// Writes to the shared param object, so the exclusion stays on it for the rest of the
		// request. Unlike doList, this method ignores any group code.
		param.set_sne_roleCode("super");
		List redp = new ArrayList();
		DataPackage dpList = role.doQuery(param);
		Iterator idp = dpList.getDatas().iterator();
		while (idp.hasNext()) {
			RoleVO rvo = (RoleVO) idp.next();
			RoleForm form = new RoleForm(rvo);
			RoleGroupVO vo = group.doFindGroupByRole(form.getRoleCode());
			if (vo != null) form.setGroupName(vo.getGroupName());
			redp.add(form);
		}
		dpList.setDatas(redp);
		setDp(dpList);
		loadGroupList();
		return "list";
	}
}
