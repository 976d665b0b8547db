/*
 * Web action for permission details; the constructor registers the form, the web parameter, the VO
 * class, the PermDetail control and the DB parameter class with BaseAction.
 */
package com.core.sys.permission.permdetail.web;

import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.permission.permdetail.control.PermDetail;
import com.core.sys.permission.permdetail.persistent.PermDetailDBParam;
import com.core.sys.permission.permdetail.persistent.PermDetailVO;

public class PermDetailAction extends BaseAction {
	
    public PermDetailAction() {
        super();
        setForm(new PermDetailForm());
		setParam(new PermDetailWebParam());
        setClsVO(PermDetailVO.class);
		// Names detailId as the key property, the same single field that PermDetailVO's equals and
		// hashCode compare.
		pkNameArray = new String[]{"detailId"}; 
        setClsControl(PermDetail.class);
        setClsQueryParam(PermDetailDBParam.class);
    }
}
