/*
 * Configures the generic Struts2 BaseAction for operator-role records by naming the form, web
 * parameter, VO, control and query-parameter classes it works with.
 */
package com.core.sys.user.operrole.web;

import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.user.operrole.control.OperRole;
import com.core.sys.user.operrole.persistent.OperRoleDBParam;
import com.core.sys.user.operrole.persistent.OperRoleVO;

public class OperRoleAction extends BaseAction {

    private static final long serialVersionUID = 4813713252980514354L;

    public OperRoleAction() {
    	setForm(new OperRoleForm());
        setParam(new OperRoleWebParam());
        setClsVO(OperRoleVO.class);
		// Composite key of two properties, the same fields OperRoleVO.equals compares.
		pkNameArray = new String[] { "operId", "roleCode" };
        setClsControl(OperRole.class);
        setClsQueryParam(OperRoleDBParam.class);
    }
}
