/*
 * Struts2 action that wires the role purview form, web param, value object, control and DB query
 * param classes into BaseAction.
 */
package com.core.sys.permission.rolepurview.web;

import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.permission.rolepurview.control.RolePurview;
import com.core.sys.permission.rolepurview.persistent.RolePurviewDBParam;
import com.core.sys.permission.rolepurview.persistent.RolePurviewVO;

public class RolePurviewAction extends BaseAction {

	public RolePurviewAction() {
		this.setForm(new RolePurviewForm());
		this.setParam(new RolePurviewWebParam());
		this.setClsVO(RolePurviewVO.class);
		// Key fields match the three fields RolePurviewVO.equals compares.
		this.pkNameArray = new String[] { "moduleCode", "permCode", "roleCode" };
		this.setClsControl(RolePurview.class);
		this.setClsQueryParam(RolePurviewDBParam.class);
	}
	
}
