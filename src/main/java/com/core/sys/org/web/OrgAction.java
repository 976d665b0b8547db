/*
 * Struts2 action that lists, creates, edits, saves and deletes organisations, building an Org
 * business object through BOFactory for the current database user. The tree, edit, sub-list and
 * delete requests go through an OrgHandle, which handleInit creates once and then rebinds to this
 * action and a fresh control. Save copies the org form and the department and zone sub-forms into
 * new value objects sharing one organisation code. It passes all three to a single create or
 * update call.
 */
package com.core.sys.org.web;

import com.core.jop.common.utils.i18n.I18nMessage;
import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.org.control.Org;
import com.core.sys.org.control.OrgBO;
import com.core.sys.org.persistent.DepartinfoVO;
import com.core.sys.org.persistent.OrgDBParam;
import com.core.sys.org.persistent.OrgVO;
import com.core.sys.org.persistent.ZoneinfoVO;
import com.core.sys.org.web.handle.OrgHandle;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.lang.StringUtils;

public class OrgAction extends BaseAction {

	private static final long serialVersionUID = -592716612086720603L;

    private DepartinfoForm depVO;

    private ZoneinfoForm zoneVO;
    
    private boolean full;

    private boolean saved;

    private boolean deleted;

    private Collection parents;

    private OrgHandle handle;
    
    public boolean getSaved(){
    	return this.saved;
    }
    
    public void setSaved(boolean saved){
    	this.saved = saved;
    }
    
    private Collection typeList;
	
	private String operId;

	private boolean edit;

	private boolean contentBtn;
    
    public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}


	public void setHandle(OrgHandle handle) {
		this.handle = handle;
	}

	public void setDepVO(DepartinfoForm depVO) {
		this.depVO = depVO;
	}

	public DepartinfoForm getDepVO() {
		return this.depVO;
	}

	public void setZoneVO(ZoneinfoForm zoneVO) {
		this.zoneVO = zoneVO;
	}

	public ZoneinfoForm getZoneVO() {
		return this.zoneVO;
	}

	public Collection getParents() {
		return parents;
	}

	public void setParents(Collection parents) {
		this.parents = parents;
	}

	/**
	 * Lazily builds the two type choices, area "0" and department "1", which are the codes the
	 * other methods compare against.
	 */
	public Collection getTypeList() {
		if (typeList == null) {
			typeList = new ArrayList();
			typeList.add(new OrgType("区域", "0"));
			typeList.add(new OrgType("部门", "1"));
		}
		return typeList;
	}

	public void setTypeList(Collection list) {
		typeList = list;
	}

	/**
	 * Sets up the base action: form and param types, OrgVO keyed by orgCode as the value class,
	 * and Org as the control.
	 */
	public OrgAction() {
		setForm(new OrgForm());
		setParam(new OrgWebParam());
		setClsVO(OrgVO.class);
		this.pkNameArray = new String[] { "orgCode" };
		this.setClsControl(Org.class);
		this.setClsQueryParam(OrgDBParam.class);
	}

	/**
	 * When the base listing found rows and no parent filter was given, the query is rerun with
	 * parent code "-1" so only root organisations remain. The param keeps that filter afterwards.
	 */
	public String doList() throws Exception {
		String result = super.doList();
		if( getDp().getRowCount() > 0 &&
				StringUtils.isEmpty(((OrgWebParam)this.getParam()).get_se_parentOrgCode())){
			Org control = (Org) BOFactory.build(OrgBO.class, getDBAccessUser());
			OrgDBParam param = (OrgDBParam)this.getParam();
			param.set_se_parentOrgCode("-1");
			setDp(control.doQuery(param));
		}
		return result;
	}

	public String doTreeList() throws Exception {
		handleInit();
		handle.treeList();
		disabledHandle();
		return "tree";
	}

	/**
	 * A blank parent type discards the submitted form. If no organisation exists yet, the new one
	 * is forced to be a locked department under "-1". Otherwise the parent and type are prefilled
	 * from the query filters.
	 */
	public String doNew() throws Exception {
		if(
				((OrgForm)this.getForm()).getParentOrgType()==null || 
				"".equals(((OrgForm)this.getForm()).getParentOrgType().trim())){
			this.setForm(new OrgForm());
		}
		// 没有任何组织时新建根节点，其组织类型为部门
		Org control = (Org) BOFactory.build(OrgBO.class, getDBAccessUser());
		if (control.doFindByCount() == 0) {
			((OrgForm)this.getForm()).setOrgTypeCode("1");
			((OrgForm)this.getForm()).setParentOrgCode("-1");
			((OrgForm)this.getForm()).setDisabled(true);
		} else {
			((OrgForm)this.getForm()).setParentOrgCode(
					((OrgWebParam)this.getParam()).get_se_parentOrgCode());
			((OrgForm)this.getForm()).setOrgTypeCode(
					((OrgWebParam)this.getParam()).get_se_orgTypeCode());
			((OrgForm)this.getForm()).setDisabled(false);
		}
		this.setIsNew(true);
		return "content";
	}

	/**
	 * Loads the record through the handle, then fills pdType from the parent record. For type "0"
	 * it uses the department type code and for type "1" the zone area, leaving pdType unchanged
	 * when the parent record is absent.
	 */
	public String doEdit() throws Exception {
		handleInit();
		// 通过pk来找vo
		handle.findVO();

		OrgForm f = (OrgForm) this.getForm();
		// 找到上一级的组织类型来决定是否需要禁用组织代码和组织类别
		if ("0".equals(f.getOrgTypeCode()) && !"-1".equals(f.getOrgTypeCode())) {
			DepartinfoVO dvo = (DepartinfoVO) handle.getOrg().doFindByPKVO(f.getParentOrgCode(),
					DepartinfoVO.class);
			if (dvo != null) {
				f.setPdType(dvo.getDepartTypeCode());
			}
		} else if ("1".equals(f.getOrgTypeCode()) && !"-1".equals(f.getOrgTypeCode())) {
            ZoneinfoVO zvo = (ZoneinfoVO) handle.getOrg().doFindByPKVO(f.getParentOrgCode(),
					ZoneinfoVO.class);
			if (zvo != null) {
				f.setPdType(zvo.getZoneArea());
			}
		}
		// 0为区域，1为部门
		if ("0".equals(f.getParentOrgType())) {// 禁用掉组织类别
			f.setDisabled(true);
		} else if ("1".equals(f.getParentOrgType()) && "3".equals(f.getPdType())) {// 禁用掉组织类别
			f.setDisabled(true);
		}
		f.setDisabled(true);
		disabledHandle();
		return "content";
	}

	public String doFullSubList() throws Exception {
		handleInit();
		handle.sublist();
		disabledHandle();
		return "list";
	}

	public String doSave() throws Exception {
		boolean isNew = super.getIsNew();
		OrgVO orgVo = new OrgVO();
		OrgForm orgFrom = (OrgForm)this.getForm();
		// copyProperties copies from its second argument into its first; both sub-records then
		// take the organisation's code as their key.
		BeanUtils.copyProperties(orgVo, orgFrom);
		DepartinfoVO departInfoVo = new DepartinfoVO();
		BeanUtils.copyProperties(departInfoVo, depVO);
		departInfoVo.setDepartCode(orgVo.getOrgCode());
		ZoneinfoVO zoneinfoVO = new ZoneinfoVO();
		BeanUtils.copyProperties(zoneinfoVO, zoneVO);
		zoneinfoVO.setZoneCode(orgVo.getOrgCode());

		Org control = (Org) BOFactory.build(OrgBO.class, getDBAccessUser());
		String reStr = null;

		if (isNew) {
			reStr = control.doCreate(orgVo, isNew, departInfoVo, zoneinfoVO);
		} else {
			reStr = control.doUpdate(orgVo, isNew, departInfoVo, zoneinfoVO);
		}

		if (!isNew) {
			orgFrom.setDisabled(true);
		}

		// 判断主键是否已经存在
		if("orgExists".equals(reStr)){
			onDuplicatePk();
		}else{
			saved = true;
			super.setResultmsg(I18nMessage.getPublicString("msgSaveSuccess"));
		}
		return "content";
	}

	/**
	 * Maps the handle's result codes to messages, leaving the message unchanged for any code not
	 * listed. It returns the base class listing, not this class's root-only doList.
	 */
	public String doDelete() throws Exception {
		handleInit();
		String result = handle.delete();
		if ("hasOper".equals(result)) {
			setResultmsg("该组织下存在操作员，不能删除该组织！");
		} else if ("hasSub".equals(result)) {
			setResultmsg("该组织存在下属组织, 不能删除该组织！");
		} else if ("0".equals(result)) {
			setResultmsg("组织删除失败！");
		} else if ("".equals(result)) {
			setResultmsg("组织删除成功！");
		}
		disabledHandle();
		return super.doList();
	}

	/**
	 * A new control is built on each call, while the handle is created once and then rebound to
	 * this action and the newest control.
	 */
	private void handleInit() throws Exception {
		Org control = (Org)BOFactory.build(OrgBO.class, getDBAccessUser());
		if (this.handle == null) {
			this.handle = new OrgHandle(this);
		}
		handle.setAction(this);
		handle.setOrg(control);
	}

	/**
	 * Requires handleInit to have run first, because handle stays null until then.
	 */
	private void disabledHandle() {
		handle.disabledOrg();
	}


	public boolean isFull() {
		return full;
	}

	public void setFull(boolean full) {
		this.full = full;
	}
	
	public void setDeleted(boolean deleted){
		this.deleted = deleted;
	}
	
	public boolean getDeleted(){
		return this.deleted;
	}


	public boolean isEdit() {
		return edit;
	}

	public void setEdit(boolean edit) {
		this.edit = edit;
	}

	public boolean getContentBtn() {
		return contentBtn;
	}

	public void setContentBtn(boolean contentBtn) {
		this.contentBtn = contentBtn;
	}
}
