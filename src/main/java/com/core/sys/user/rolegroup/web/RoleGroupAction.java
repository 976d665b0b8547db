/*
 * Struts2 action for role groups. It wires the generic base action to the role-group form, query
 * parameter, VO type and service interface, then overrides listing, new, save and delete. Deletion
 * calls RoleGroupBO once for each selected key. The saved flag records that doSave ran, for the
 * view to read.
 */
package com.core.sys.user.rolegroup.web;

import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.user.rolegroup.control.RoleGroup;
import com.core.sys.user.rolegroup.control.RoleGroupBO;
import com.core.sys.user.rolegroup.persistent.RoleGroupDBParam;
import com.core.sys.user.rolegroup.persistent.RoleGroupVO;

/**
 * 角色组Action
 */
public class RoleGroupAction extends BaseAction {

	private static final long serialVersionUID = -1785483971886235131L;
	private boolean full;
	private boolean saved;
	
	public boolean getSaved() {
		return saved;
	}

	public boolean getFull() {
		return full;
	}

	public void setFull(boolean full) {
		this.full = full;
	}

	public RoleGroupAction() {
		setForm(new RoleGroupForm());
		setParam(new RoleGroupWebParam());

		setClsVO(RoleGroupVO.class);
		// groupCode is the only primary key field, and RoleGroupBO uses that key as the group code
		// in its link check.
		this.pkNameArray = new String[] { "groupCode" };
		setClsControl(RoleGroup.class);
		setClsQueryParam(RoleGroupDBParam.class);
	}

	public String doFullSubList() throws Exception {
		RoleGroup group = (RoleGroup) BOFactory.build(RoleGroupBO.class,
				this.getDBAccessUser());
		setDp(group.doAllSubList((RoleGroupDBParam) getParam()));
		return "list";
	}

	@Override
	public String doNew() throws Exception {
		RoleGroupForm form = (RoleGroupForm) this.getForm();
		// The form is replaced by a blank VO only when it has no organisation code, so a form that
		// already carries an org code keeps it for the new group.
		if (form == null || form.getOrgCode() == null
				|| "".equals(form.getOrgCode().trim()))
			this.setForm((BaseVO) this.getClsVO().newInstance());
		this.setIsNew(true);
		return "content";
	}

	@Override
	public String doSave() throws Exception {		
		String result = super.doSave();
		this.saved = true;		
		return result;
	}

	@Override
	public String doDelete() throws Exception {
		RoleGroup group = (RoleGroup) BOFactory.build(RoleGroupBO.class,
				this.getDBAccessUser());
		String[] selectArray = this.getParam().get_selectitem();
		if (selectArray == null) {
			this.setResultmsg("无法获取选中项目！");
			return "list";
		}
		for (int i = 0; i < selectArray.length; i++) {
            // 当值跟分隔符不匹配会返回-1，匹配会返回字符串索引位置下标数大于等于0
			if (selectArray[i].indexOf('|') == -1) {
				// Each item overwrites the result message, so after the loop it reports only the
				// last plain key processed, and a refusal for an earlier key can be lost.
				if (group.doRemoveByPK(this.getSelectedPK(selectArray[i]))) {
					this.setResultmsg("角色组删除成功！");
				} else {
					this.setResultmsg("已有角色与该角色组关联, 不能删除该角色组！");
				}
			}
		}

		return this.doList();
	}

}
