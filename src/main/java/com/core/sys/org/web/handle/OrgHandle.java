/*
 * Drives the organisation screens: each public method reads the query parameter or form held by an
 * OrgAction, calls the Org control for lookups and writes, and puts results, messages and flags
 * back on that action. Both references must be set, through the constructor or the setters, before
 * any operation runs, and disabledOrg clears them again. findVO loads an organisation together
 * with its zone or department detail into the action. save writes the form back, along with
 * whichever kind of detail the organisation's type code selects.
 */
package com.core.sys.org.web.handle;

import com.core.jop.common.utils.bean.BeanUtils;
import com.core.jop.common.utils.i18n.I18nMessage;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.org.control.Org;
import com.core.sys.org.persistent.DepartinfoVO;
import com.core.sys.org.persistent.OrgDBParam;
import com.core.sys.org.persistent.OrgVO;
import com.core.sys.org.persistent.ZoneinfoVO;
import com.core.sys.org.web.DepartinfoForm;
import com.core.sys.org.web.OrgAction;
import com.core.sys.org.web.OrgForm;
import com.core.sys.org.web.ZoneinfoForm;
import com.core.sys.util.JudgeUtil;

public class OrgHandle {
	/**
	 * Control object that every query, lookup and write goes through.
	 */
	private Org org;
	/**
	 * Source of the shared query parameter and form, and target of the results, messages and saved
	 * or deleted flags.
	 */
	private OrgAction action;

	public OrgHandle() {
	}

	public OrgHandle(OrgAction action) {
		this.action = action;
	}

	/**
	 * @param org
	 *            the org to set
	 */
	public void setOrg(Org org) {
		this.org = org;
	}

	/**
	 * After this call every operation dereferences null until both references are set again.
	 */
	public void disabledOrg() {
		this.action = null;
		this.org = null;
	}

	/**
	 * @param action
	 *            the action to set
	 */
	public void setAction(OrgAction action) {
		this.action = action;
	}

	/**
	 * @return the action
	 */
	public OrgAction getAction() {
		return action;
	}

	/**
	 * @return the org
	 */
	public Org getOrg() {
		return org;
	}

	/**
	 * The parameter object is shared with the action, so ordering and page size are changed only
	 * for this query. Afterwards they are put back to page size 15 and no ordering. If doQuery
	 * throws, the changed values stay in place.
	 */
	public void treeList() throws Exception {
		action.getParam().set_orderby("orgTypeCode");
		action.getParam().set_pagesize("0");

		DataPackage dp = org.doQuery((OrgDBParam) action.getParam());
		action.getParam().set_pagesize("15");
		action.setDp(dp);
		action.getParam().set_orderby(null);
	}

	/**
	 * 查询组织及其区域或部门信息，无主键时取根组织
	 * 
	 * @throws Exception
	 */
	public void findVO() throws Exception {
		OrgForm form = new OrgForm();
		OrgVO orgVo = null;
		// A missing key, or the literal text "null" arriving from the page, selects the root
		// organisation, which is the first row whose parent code is "-1".
		if (action.getParam().get_pk() == null
				|| action.getParam().get_pk().equals("null")) {
			OrgDBParam dbpa = new OrgDBParam();
			dbpa.set_se_parentOrgCode("-1");
			DataPackage dp = org.doQuery(dbpa);
			orgVo = (OrgVO) dp.getDatas().get(0);
		} else {
			String pk = action.getParam().get_pk();
			orgVo = org.doFindByPk(pk);
		}

		BeanUtils.copyProperties(form, orgVo);
		// Zone or department detail is looked up with the organisation's own code, so the root
		// case finds it as well.
		if (!JudgeUtil.getUnionJoinKey(orgVo.getOrgTypeCode())) {
			ZoneinfoForm zonvo = new ZoneinfoForm();
			ZoneinfoVO zvo = (ZoneinfoVO) org.doFindByPKVO(orgVo.getOrgCode(), ZoneinfoVO.class);
			if (zvo != null) {
				BeanUtils.copyProperties(zonvo, zvo);
			}
			action.setZoneVO(zonvo);// 设置ZoneInfo信息
		} else {
			DepartinfoForm dep = new DepartinfoForm();
			DepartinfoVO dvo = (DepartinfoVO) org.doFindByPKVO(orgVo.getOrgCode(), DepartinfoVO.class);
			if (dvo != null) {
				BeanUtils.copyProperties(dep, dvo);
			}
			action.setDepVO(dep);// 设置DeptVO信息
		}

		// A blank or "-1" parent code marks a root organisation, so no parent lookup is made.
		// Otherwise the parent's type code is copied into the form as parentOrgType.
		if (form.getParentOrgCode() == null
				|| "".equals(form.getParentOrgCode().trim())
				|| "-1".equals(form.getParentOrgCode().trim())) {
			action.setForm(form);
		} else {
			OrgVO vo = org.doFindByPk(form.getParentOrgCode());
			/*-------------设置上级组织信息----------------*/
			form.setParentOrgType(vo.getOrgTypeCode());
			action.setForm(form);
		}
	}

	/**
	 * 获得子组织列表
	 * 
	 * @throws Exception
	 */
	public void sublist() throws Exception {
		OrgDBParam p = (OrgDBParam) action.getParam();
		action.setDp(org.doFullSublist(p));
	}

	/**
	 * 保存操作
	 * 
	 * @throws Exception
	 */
	public void save() throws Exception {
		OrgForm form = (OrgForm) action.getForm();
		OrgVO vo = org.doFindByPk(form.getOrgCode());
		boolean isCreate = false;
		// No existing record is treated as a create only when the action is flagged as new, and an
		// existing one is updated only when it is not; otherwise the save stops with the
		// duplicate-key message.
		if (vo == null) {
			if (!action.getIsNew()) {
				action.setResultmsg(I18nMessage.getPublicString("msgDuplicatePk"));
				return;
			}
			vo = new OrgVO();
			isCreate = true;
		} else if (action.getIsNew()) {
			action.setResultmsg(I18nMessage.getPublicString("msgDuplicatePk"));
			return;
		}
		BeanUtils.copyProperties(vo, form);
		// OrgTypeCode为空时默认设为0
		if(form.getOrgTypeCode() == null|| "".equals(form.getOrgTypeCode().trim())){
		    vo.setOrgTypeCode("0");
		}

		// A new organisation may not be a root: parent code "-1" is refused here, after the type
		// default is applied but before any write.
		if (isCreate) {
			if(form.getParentOrgCode().equals("-1")){
				action.setResultmsg(I18nMessage.getPublicString("根组织已经存在！"));
				return;
			}
			org.doCreate(vo);
		} else {
			org.doUpdate(vo);
		}
		// 保存ZoneInfo或Dept信息
		if (Integer.parseInt(vo.getOrgTypeCode()) < 4) {
			ZoneinfoForm zonvo = action.getZoneVO();
			if (zonvo != null && zonvo.getZoneNo() != null
					&& !"".equals(zonvo.getZoneNo().trim())) {
				ZoneinfoVO zvo = new ZoneinfoVO();
				BeanUtils.copyProperties(zvo, zonvo);
				zvo.setZoneCode(((OrgForm) action.getForm()).getOrgCode());
				org.doSaveOrUpdate(zvo);
			}
		} else {
			DepartinfoForm dep = action.getDepVO();
			if (dep != null && dep.getDepartTypeCode() != null
					&& !"".equals(dep.getDepartTypeCode().trim())) {
				DepartinfoVO dvo = new DepartinfoVO();
				BeanUtils.copyProperties(dvo, dep);
				dvo.setDepartCode(((OrgForm) action.getForm()).getOrgCode());
				org.doSaveOrUpdate(dvo);
			}
		}
		action.setResultmsg(I18nMessage.getPublicString("msgSaveSuccess"));
		action.setSaved(true);
	}

	/**
	 * 删除操作
	 * 
	 * @throws Exception
	 */
	public String delete() throws Exception {
		String[] selectArray = action.getParam().get_selectitem();
		// Each selected code is removed in turn, and only the last removal's result is returned,
		// or "0" when nothing is selected. The deleted flag is set whatever the individual results
		// were.
		String result = "0";
		for (int i = 0; i < selectArray.length; i++) {
			OrgVO vo = new OrgVO(selectArray[i], "", "");
			result = org.doRemoveByVO(vo);
		}
		action.setDeleted(true);

		return result;
	}
}
