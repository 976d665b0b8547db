/*
 * Struts2 action for module (menu) maintenance. Its constructor tells the base action which form,
 * param, VO, control and query-param classes to use, and names moduleCode as the key. Most
 * handlers build a Module business object through BOFactory for the current DB access user. They
 * call one operation, store any DataPackage with setDp, and return a view name. The request-bound
 * fields currentModuleCode, isEdit and showAllChildren carry state between the request and the
 * view.
 */
package com.core.sys.module.web;

import com.core.jop.common.utils.bean.BeanUtils;
import com.core.jop.common.utils.i18n.I18nMessage;
import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.module.control.Module;
import com.core.sys.module.control.ModuleBO;
import com.core.sys.module.persistent.ModuleDBParam;
import com.core.sys.module.persistent.ModuleVO;
import com.core.sys.permission.modulepermrela.control.ModulePermRela;
import com.core.sys.permission.modulepermrela.control.ModulePermRelaBO;
import com.core.sys.util.JudgeUtil;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.apache.struts2.StrutsException;

public class ModuleAction extends BaseAction {

	private String currentModuleCode;
	
	/**用于标识已编辑的VO.*/
	private boolean isEdit;
	
	/**是否显示所有子节点*/
	private boolean showAllChildren;
	
	public ModuleAction(){
		// moduleCode is the only primary-key field the base action uses to identify a module.
		pkNameArray=new String[]
			                   {
								"moduleCode",
			                   };
		this.setForm(new ModuleForm());
		this.setParam(new ModuleWebParam());
		setClsVO(ModuleVO.class);
		setClsControl(Module.class);
		setClsQueryParam(ModuleDBParam.class);
	}
	
	
	
	public boolean isShowAllChildren() {
		return showAllChildren;
	}
	
	public void setShowAllChildren(boolean showAllChildren) {
		this.showAllChildren = showAllChildren;
	}



	public String doTreeList() throws Exception{
		ModuleWebParam param = (ModuleWebParam) getParam();	
		Module bo = (Module) BOFactory.build(ModuleBO.class,this.getDBAccessUser());
		
		DataPackage dp = bo.doQueryAllModules(param);
		this.setDp(dp);
		return "tree";
	}
		
	public String doNewSub() throws Exception{				
		ModuleWebParam param = (ModuleWebParam) getParam();
		ModuleForm form = (ModuleForm) getForm();
		// Creation needs a parent code from either the form or the param. If both are blank, a
		// StrutsException stops the request.
		if(StringUtils.isBlank(form.getParentCode()) && StringUtils.isBlank(param.get_se_parentCode())){
			throw new StrutsException("要新增的模块的父模块编码未指定!");
		}
		// When both are set, the param wins. For example, form "10" and param "20" give parentCode
		// "20".
		if(!StringUtils.isBlank(param.get_se_parentCode())){
			
			form.setParentCode( param.get_se_parentCode() );
		}
			
		// doSaveAndSetPerm reads this flag through getIsNew to choose doCreate over doUpdate.
		setIsNew( true );
		return "content";
	}
	
	public String doModulePaths() throws Exception{
	// With no code, no query runs and the view renders without a data package.
	if(currentModuleCode!=null){
			Module bo = (Module) BOFactory.build(ModuleBO.class,this.getDBAccessUser());
		
			// Long.valueOf throws NumberFormatException if the code is not numeric.
			DataPackage dp = bo.doQueryAncestorsByCode(Long.valueOf(currentModuleCode));
			this.setDp(dp);
		}
		return "modulePaths";
	}
	
	public String doEditVO() throws Exception{		
				
		String result = super.doEdit();
		
		// Set after the base edit returns, so the view can tell the record is being edited.
		this.setIsEdit( true );
		
		return result;
	}
	
	public String doSaveAndSetPerm() throws Exception{
		Module bo = (Module) BOFactory.build(ModuleBO.class,this.getDBAccessUser());
		ModulePermRela mpr = (ModulePermRela) BOFactory.build(ModulePermRelaBO.class,this.getDBAccessUser());
		ModuleVO mv = new ModuleVO();

		// The form's properties are copied into a fresh VO before it is handed to the business
		// object.
		BeanUtils.copyProperties(mv, this.getForm());
		
		boolean isNew = super.getIsNew();
		
		String[] selectArray = this.getParam().get_selectitem();
		// The selected item array becomes the permission list stored with the module.
		List permList = JudgeUtil.checkSelected(selectArray);
				
		String rst;
		if(isNew){
			rst =  bo.doCreate(mv, isNew,permList,mpr);
		}else{
			rst =  bo.doUpdate( mv, isNew,permList, mpr );
		}			

		// Only the result "addExists" counts as a duplicate key. Any other result shows the
		// save-success message.
		if("addExists".equals(rst)){
			onDuplicatePk();		
		}else{		
			super.setResultmsg(I18nMessage.getPublicString("msgSaveSuccess"));
		}
		return "content";	
	}
	
	public String doAccessPaths() throws Exception{
		if(currentModuleCode!=null){
			Module bo = (Module) BOFactory.build(ModuleBO.class,this.getDBAccessUser());
		
			DataPackage dp = bo.doQueryAccessPath(currentModuleCode);
			this.setDp(dp);
		}
		return "accessPaths";
	}

	@Override
	public String doDelete() throws Exception{				
		
		Module bo = (Module) BOFactory.build(ModuleBO.class,this.getDBAccessUser());
		String[] selectArray = this.getParam().get_selectitem();
		// With no selection, nothing is deleted and the list view returns with an error.
		if(selectArray == null){			
			addActionError("无法获取选中项目！");			
			return "list";
		}
		for (int i=0; i<selectArray.length;i++){			
			// Entries that contain '|' are skipped. "12" is removed, "12|3" is not.
			if(selectArray[i].indexOf('|')==-1){			
				String result = bo.doRemoveByPK(selectArray[i]);
				// The result message is overwritten for each item, so only the last recognized
				// outcome is shown. An unrecognized result leaves the earlier message in place.
				if("hasRela".equals(result)){
					this.setResultmsg("该菜单已与某些权限有关联, 不能删除该菜单！");
				}else if("hasSub".equals(result)){
					this.setResultmsg("该菜单含有子菜单, 不能删除该菜单！");
				}else if ("".equals(result)){
					this.setResultmsg("菜单删除成功！");
				}				
			}			
		}
				
		// Reloads the list so the view reflects the deletions.
		return doList();	
	}
	
	public String getCurrentModuleCode() {
		return currentModuleCode;
	}
	
	public void setCurrentModuleCode(String currentModuleCode) {
		this.currentModuleCode = currentModuleCode;
	}
	
	/**获得是否是编辑中的VO.*/
	public boolean getIsEdit() {
		return isEdit;
	}

	/**设置是否是编辑中的VO.*/
	public void setIsEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}
}
