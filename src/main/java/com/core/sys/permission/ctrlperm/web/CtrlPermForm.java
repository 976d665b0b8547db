/*
 * Page row type that extends CtrlPermVO with a selected flag. The copy constructor transfers the
 * five permission fields, so the rows built in CtrlPermAction keep their VO data.
 */
package com.core.sys.permission.ctrlperm.web;

import com.core.sys.permission.ctrlperm.persistent.CtrlPermVO;

public class CtrlPermForm extends CtrlPermVO{
	private boolean selected;

	public boolean getSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}	
	
	public CtrlPermForm() {
		super();
	}
	
	public CtrlPermForm(CtrlPermVO vo) {
		super();
		this.setPermCode(vo.getPermCode());
		this.setPermDesc(vo.getPermDesc());
		this.setPermName(vo.getPermName());
		this.setPermTypeCode(vo.getPermTypeCode());
		this.setPortNo(vo.getPortNo());
	}
}
