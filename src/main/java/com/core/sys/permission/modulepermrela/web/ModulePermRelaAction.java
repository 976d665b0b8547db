/*
 * Web action for module–permission links. Its constructor wires the generic BaseAction to this
 * module's form, parameter, value object, control interface and query parameter classes.
 */
package com.core.sys.permission.modulepermrela.web;

import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.permission.modulepermrela.control.ModulePermRela;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaDBParam;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaVO;

public class ModulePermRelaAction extends BaseAction {

    public ModulePermRelaAction() {
        this.setForm(new ModulePermRelaForm());
        this.setParam(new ModulePermRelaWebParam());
        this.setClsVO(ModulePermRelaVO.class);
        // Records are keyed by the pair of fields that ModulePermRelaVO.equals compares.
        this.pkNameArray = new String[]{"moduleCode", "permCode"};
        this.setClsControl(ModulePermRela.class);
        this.setClsQueryParam(ModulePermRelaDBParam.class);
    }

}
