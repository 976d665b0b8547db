/*
 * Form bean for module pages. It extends ModuleVO with three view-only values: a selected flag, a
 * parent type code and a full flag.
 */
package com.core.sys.module.web;

import com.core.sys.module.persistent.ModuleVO;

public class ModuleForm  extends ModuleVO{  
	
	private static final long serialVersionUID = -6367196523565282545L;
	
	private boolean selected;
	
	private String parentTypeCode;
	
	private boolean full; 
		
	public boolean getSelected() {
		return selected;
	}
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	public String getParentTypeCode() {
		return parentTypeCode;
	}
	public void setParentTypeCode(String parentTypeCode) {
		this.parentTypeCode = parentTypeCode;
	}
	public boolean getFull() {
		return full;
	}
	public void setFull(boolean full) {
		this.full = full;
	}
	
	public ModuleForm(){
	}
	
	/**
	 * Copies seven fields from the given VO. Any other VO properties keep their defaults, and a
	 * null vo throws NullPointerException.
	 */
	public ModuleForm(ModuleVO vo){
		setModuleCode( vo.getModuleCode() );
		setModuleDesc( vo.getModuleDesc());
		setModuleName(vo.getModuleName());
		setModuleType( vo.getModuleType());
		setModuleView( vo.getModuleView());
		setModuleUri( vo.getModuleUri() );
		setParentCode( vo.getParentCode() );
	}
}
