/*
 * Struts2 action for operator maintenance: the constructor wires the form, param, VO, control and
 * query-param classes into BaseAction, and each do-method builds the Operator or Org business
 * object for the current database user, runs the work, stores the results in dp or orgList, and
 * returns the view name. Several methods refill orgList so the page has its organisation choices
 * after listing, editing or saving.
 */
package com.core.sys.user.operator.web;

import com.core.jop.common.utils.bean.BeanUtils;
import com.core.jop.common.utils.i18n.I18nMessage;
import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.interceptor.RoleModuleCacheInterceptor;
import com.core.sys.org.control.Org;
import com.core.sys.org.control.OrgBO;
import com.core.sys.org.persistent.OrgDBParam;
import com.core.sys.org.persistent.OrgVO;
import com.core.sys.user.operator.control.Operator;
import com.core.sys.user.operator.control.OperatorBO;
import com.core.sys.user.operator.persistent.OperatorDBParam;
import com.core.sys.user.operator.persistent.OperatorVO;
import com.core.sys.user.role.control.Role;
import com.core.sys.user.role.control.RoleBO;

import java.util.ArrayList;
import java.util.List;

public class OperatorAction extends BaseAction {

	private static final long serialVersionUID = -936337193814944726L;
	
	private boolean full;
	
	/**
	 * Organisation rows shown alongside operators; filled by doFullSubList, doList, doSave and
	 * doEdit.
	 */
	private List orgList;
	/**
	 * Type code of the organisation chosen in the list filter, set by doList; it is "1" when no
	 * organisation is chosen.
	 */
	private String parent_orgType;

	public boolean getFull() {
		return this.full;
	}
	
	public void setFull(boolean full) {
		this.full = full;
	}

	public String getParent_orgType() {
		return parent_orgType;
	}

	public void setParent_orgType(String parent_orgType) {
		this.parent_orgType = parent_orgType;
	}

	public List getOrgList() {
		return orgList;
	}

	public void setOrgList(List orgList) {
		this.orgList = orgList;
	}

	/**************************************************************************
	 * 重新构造和定制 本业务用到的 formObject，参数 Object，classObject
	 **************************************************************************/
	public OperatorAction() {
		setForm(new OperatorForm());
		setParam(new OperatorWebParam());
		setClsVO(OperatorVO.class);
		// The primary key is operId alone, which matches OperatorVO basing its equality and hash
		// on that one field.
		this.pkNameArray = new String[] { "operId" };
		setClsControl(Operator.class);
		setClsQueryParam(OperatorDBParam.class);
	}

	/**************************************************************************
	 * 覆盖缺省的方法
	 **************************************************************************/

	/**
	 * 取所有的机构及操作员树
	 * @return
	 * @throws Exception
	 */
	public String doFullSubList() throws Exception {
		Operator oper = (Operator) BOFactory.build(OperatorBO.class, this
				.getDBAccessUser());
		Org orgbo = (Org) BOFactory.build(OrgBO.class, this.getDBAccessUser());

		orgList = orgbo.doQuery(new OrgDBParam()).getDatas();

		setDp(oper.doAllSubList((OperatorDBParam) this.getParam()));
		return "list";
	}

	/**
	 * 分页显示机构操作员列表
	 * 
	 * @return
	 * @throws Exception
	 */
	@Override
	public String doList() throws Exception {
		OperatorWebParam param = (OperatorWebParam) this.getParam();
		// The inherited listing runs first, so the operator data is in place before the
		// organisation data is added.
		super.doList();

		Org orgbo = (Org) BOFactory.build(OrgBO.class, this.getDBAccessUser());
		OrgDBParam orgdbparam = new OrgDBParam();
		orgdbparam.set_se_orgTypeCode("1");
		orgList = orgbo.getOrgList(orgdbparam).getDatas();

		String orgpk = param.get_se_orgCode();
		// A null or empty org filter, e.g. on a first visit to the page, gives parent_orgType "1";
		// otherwise the chosen organisation is looked up and its own type code is used.
		if (orgpk == null || "".equals(orgpk)) {
			parent_orgType = "1";
		} else {
			OrgVO orgvo = orgbo.doFindByPk(orgpk);
			parent_orgType = orgvo.getOrgTypeCode();
		}

		return "list";
	}// end doList

	@Override
	public String doNew() throws Exception {

		OperatorForm form = (OperatorForm) this.getForm();
		// A form that already carries a non-blank org code is kept, so the new operator starts
		// under that organisation; otherwise the form is replaced by a fresh VO instance.
		if (form == null || form.getOrgCode() == null
				|| "".equals(form.getOrgCode().trim())) {
			this.setForm((BaseVO) getClsVO().newInstance());
		}

		this.setIsNew(true);

		return "content";

	}

	/**
	 * 提交数据保存(包括插入和更新）
	 */
	@Override
	public String doSave() throws Exception {

		Operator control = (Operator) BOFactory.build(OperatorBO.class,
				getDBAccessUser());

		Role role = (Role)BOFactory.build(RoleBO.class, this.getDBAccessUser());

		
		OperatorWebParam param = (OperatorWebParam) this.getParam();

		OperatorForm form = (OperatorForm) this.getForm();

		boolean isNew = this.getIsNew();

		OperatorVO vo = new OperatorVO();

		// Form values are copied onto a plain VO, which is what the control persists; the form and
		// param are passed along as well.
		BeanUtils.copyProperties(vo, form);

		if (isNew) {
			control.doCreate(vo, form, param,role);
		} else {
			control.doUpdate(vo, form, param,role);
		}
		// Runs only after create or update returns without throwing, so a failed save leaves the
		// cache and the result message untouched.
		RoleModuleCacheInterceptor.removeCache();
		setResultmsg(I18nMessage.getPublicString("msgSaveSuccess"));

		Org orgbo = (Org) BOFactory.build(OrgBO.class, this.getDBAccessUser());
		orgList = orgbo.doQuery(new OrgDBParam()).getDatas();

		return "content";
	}

	/**
	 * 修改密码
	 * 
	 * @return
	 * @throws Exception 
	 */
	public String changepwd() throws Exception {
		OperatorForm form = (OperatorForm) this.getForm();

		// Both the form password and the param pwd must be non-null; otherwise nothing changes and
		// the page is shown again.
		if(form.getPssword() != null && ((OperatorDBParam)this.getParam()).getPwd() != null) {
			OperatorVO vo = new OperatorVO();
			vo.setPssword(form.getPssword());
			Operator control = (Operator) BOFactory.build(OperatorBO.class,this.getDBAccessUser());
			// When doRightOldPwd rejects the form password, the method returns with an error
			// message before doChangePwd is reached.
			if(!control.doRightOldPwd(form.getPssword())){
				setResultmsg("原密码不正确！");
				return "changepwd";
			}
			control.doChangePwd(vo, (OperatorDBParam)this.getParam());
			this.setResultmsg(I18nMessage.getPublicString("msgSaveSuccess"));
		}
		
		return "changepwd";
	}

	/*
	 * 查看详细信息，再次列出
	 */
	public String doGetDetail() throws Exception {
		// 主细结构中的明细对象被调用时不考虑 取详细数据的情况

		Operator control = (Operator) BOFactory.build(OperatorBO.class,
				getDBAccessUser());

		OperatorVO vo = control.doFindByPk(((OperatorDBParam) this
				.getParam()).get_ski_operId());
		// The single found operator is wrapped in a one-element list so the detail view reads it
		// from dp like a list result.
		List list = new ArrayList();
		list.add(vo);
		DataPackage dp = new DataPackage();
		dp.setDatas(list);
		this.setDp(dp);
		return "detailback";
	}

	@Override
	public String doDelete() throws Exception {
		Operator op = (Operator) BOFactory.build(OperatorBO.class,this.getDBAccessUser());
		String[] operCode = this.param.get_selectitem();
		// Removes each selected key in turn, then reruns doList so the list and its organisation
		// data are rebuilt after the deletion.
		for(int i=0;i<operCode.length;i++){
			op.doRemoveByPK(operCode[i]);
		}
		this.setResultmsg("操作员删除成功！");
		return doList();
	}


	
	//查询除当前操作员以外的人员
	public String doListExcept() throws Exception{
		Operator op = (Operator)BOFactory.build(OperatorBO.class, this.getDBAccessUser());
		OperatorDBParam param = (OperatorDBParam)getParam();
		// A not-equal criterion on the current user's operator code keeps that operator out of the
		// result.
		param.set_sne_operId(this.getDBAccessUser().getOprcode());
		this.setDp(op.doQuery(param));
		return "list";
	}
	
	
	@Override
	public String doEdit() throws Exception {
		super.doEdit();
		Org orgbo = (Org) BOFactory.build(OrgBO.class, this.getDBAccessUser());
		OrgDBParam orgdbparam = new OrgDBParam();
		orgdbparam.set_se_orgTypeCode("1");
		orgList = orgbo.doQuery(orgdbparam).getDatas();
		return "content";
	}
	
	
}
