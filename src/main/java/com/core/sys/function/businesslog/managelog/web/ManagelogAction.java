/*
 * Struts2 action that serves operation log lists. doList first works out which organisations the
 * operator may see. It reads the operator's ORGSELECT permission data, uses it to choose an
 * organisation filter, runs that filter for the operator's own organisation and area, and collects
 * each result's orgCode. It then queries the logs restricted to those codes. doAllSubList copies
 * the submitted parameters into a new object and queries through getAllSubList. Both methods store
 * the result with setDp and return the "list" view.
 */
package com.core.sys.function.businesslog.managelog.web;

import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.function.businesslog.managelog.control.Managelog;
import com.core.sys.function.businesslog.managelog.control.ManagelogBO;
import com.core.sys.function.businesslog.managelog.persistent.ManagelogDBParam;
import com.core.sys.function.businesslog.managelog.persistent.ManagelogVO;
import com.core.sys.permission.rolepurview.control.RolePurview;
import com.core.sys.permission.rolepurview.control.RolePurviewBO;
import com.core.sys.permission.rolepurview.persistent.RolePurviewVO;
import com.core.sys.permission.support.bizpermfiltrate.BizpermFiltrate;
import com.core.sys.permission.support.bizpermfiltrate.BizpermFiltrateFactory;
import com.core.sys.user.operator.control.Operator;
import com.core.sys.user.operator.control.OperatorBO;
import com.core.sys.user.operator.persistent.OperatorVO;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

/**
 * 描述：操作日志
 * @see ManagelogAction
 */
public class ManagelogAction extends BaseAction {
	private boolean allsub;
	private List orgList;
	
	public List getOrgList() {
		return orgList;
	}

	public void setOrgList(List orgList) {
		this.orgList = orgList;
	}

	public ManagelogAction() {
		setForm(new ManagelogForm());
		setParam(new ManagelogWebParam());
		setClsVO(ManagelogVO.class);
		pkNameArray = new String[] { "logId" };
		setClsControl(Managelog.class);
		setClsQueryParam(ManagelogDBParam.class);
	}
	public String doList() throws Exception {
		// Stays empty if no returned row carries the ORGSELECT code, and is passed to the filter
		// factory unchanged either way.
		String orgBizPerm = "";
		RolePurview rp = (RolePurview) BOFactory.build(RolePurviewBO.class, super.getDBAccessUser());
		DataPackage selfdp = rp.getOrgBizPerms(super.getDBAccessUser().getOprcode(), "","ORGSELECT");
		List selfPerms = selfdp.getDatas();
		for (int i = 0; i < selfPerms.size(); i++){
			RolePurviewVO svo = (RolePurviewVO) selfPerms.get(i);
			String permCode = svo.getPermCode();
			// Each row's code is still checked even though ORGSELECT was requested, and the first
			// matching row wins.
			if ("ORGSELECT".equals(permCode)){
				orgBizPerm = svo.getPermData();
				break;
			}
		}
		
		String operId = this.getDBAccessUser().getOprcode();
		Operator opt = (Operator) BOFactory.build(OperatorBO.class,this.getDBAccessUser());
		OperatorVO oper = opt.doFindByPk(operId);
		String depId = oper.getOrgCode();
		String areaId = oper.getAreaCode();

		BizpermFiltrate bizpermFiltrate = BizpermFiltrateFactory.getInstance().getBizpermFiltrate(orgBizPerm);
		DBQueryParam orgParam = new DBQueryParam();
		// The organisation lookup uses its own parameter object with page size "0", separate from
		// the log query parameters.
		orgParam.set_pagesize("0");
		List orgs = bizpermFiltrate.filter(operId, depId, areaId, orgParam).getDatas();
		List orgCodes = new ArrayList();
		for (int i = 0; i < orgs.size(); i++) {
			// BeanUtils reads orgCode by reflection, so every element the filter returns must
			// expose an orgCode property or the call throws.
			orgCodes.add(BeanUtils.getProperty(orgs.get(i), "orgCode"));
		}
		Managelog ml = (Managelog) BOFactory.build(ManagelogBO.class, super.getDBAccessUser());
		// The cast holds because the constructor installed a ManagelogWebParam, which is a
		// subclass of ManagelogDBParam.
		DataPackage dp = ml.getList((ManagelogDBParam)this.getParam(), orgCodes);
		setDp(dp);
		return "list";
	}
	
	public String doAllSubList() throws Exception{
		ManagelogDBParam param = (ManagelogDBParam)this.getParam();
		ManagelogDBParam param1 = new ManagelogDBParam();
		// Copies the submitted values into a fresh object (destination first, source second), so
		// field changes made on the query path leave the action's own param untouched.
		BeanUtils.copyProperties(param1, param);
		Managelog ml = (Managelog)BOFactory.build(ManagelogBO.class, this.getDBAccessUser());
		DataPackage dp = ml.getAllSubList(param1);
		setDp(dp);
		return "list";
	}

	public boolean isAllsub() {
		return allsub;
	}

	public void setAllsub(boolean allsub) {
		this.allsub = allsub;
	}


}
