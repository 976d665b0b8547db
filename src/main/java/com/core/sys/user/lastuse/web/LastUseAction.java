/*
 * Configures the generic BaseAction for last-used records: the form and parameter types, the VO
 * class, the LastUse control, and operId as the only key field.
 */
package com.core.sys.user.lastuse.web;

import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.user.lastuse.control.LastUse;
import com.core.sys.user.lastuse.persistent.LastUseDBParam;
import com.core.sys.user.lastuse.persistent.LastUseVO;

public class LastUseAction extends BaseAction {
	

	public LastUseAction() {
		
		setForm(new LastUseForm());
		
		setParam(new LastUseWebParam());
		
		setClsVO(LastUseVO.class);
		
		this.pkNameArray = new String[] {"operId"};

		setClsControl(LastUse.class);
		
		setClsQueryParam(LastUseDBParam.class);
	}
	
}
