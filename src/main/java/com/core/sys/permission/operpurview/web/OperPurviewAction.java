/*
 * Struts2 action that adapts the generic BaseAction to operator permissions by registering the
 * form, web parameter, VO, control interface and query parameter classes it should use.
 */
package com.core.sys.permission.operpurview.web;

import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.permission.operpurview.control.OperPurview;
import com.core.sys.permission.operpurview.persistent.OperPurviewDBParam;
import com.core.sys.permission.operpurview.persistent.OperPurviewVO;

public class OperPurviewAction extends BaseAction {
	
	public OperPurviewAction() {
		super();
		setForm(new OperPurviewForm());
		
		setParam(new OperPurviewWebParam());

		setClsVO(OperPurviewVO.class);
		
		// The composite key is module code, operator id and permission code, the same fields
		// OperPurviewVO uses for equality.
		pkNameArray = new String[] {"moduleCode","operId","permCode"};
		
		setClsControl(OperPurview.class);
		setClsQueryParam(OperPurviewDBParam.class);
	}

}
