/*
 * Struts2 action for control permissions, built on BaseAction: the constructor registers with the
 * base class the form, web param, VO, control and query-param classes, with "permCode" as the
 * primary-key name. doTreeList loads every permission and every permission detail for the tree
 * view. doDelete removes the selected keys one by one and then re-lists. doListWithSettedPerm
 * lists permissions, then rewraps each row as a CtrlPermForm marked selected when the module named
 * in the param already has it. isEdit is set after an edit and cleared before a save, and pages
 * read it through getIsEdit.
 */
package com.core.sys.permission.ctrlperm.web;

import com.core.jop.common.utils.i18n.I18nMessage;
import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.permission.ctrlperm.control.CtrlPerm;
import com.core.sys.permission.ctrlperm.control.CtrlPermBO;
import com.core.sys.permission.ctrlperm.persistent.CtrlPermDBParam;
import com.core.sys.permission.ctrlperm.persistent.CtrlPermVO;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaVO;
import com.core.sys.permission.permdetail.control.PermDetail;
import com.core.sys.permission.permdetail.control.PermDetailBO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class CtrlPermAction extends BaseAction{

	private static final long serialVersionUID = 1L;
	private DataPackage permdp;
	private DataPackage permdtldp;
	private boolean isEdit;
	
	public CtrlPermAction() {
		super();
		this.setForm(new CtrlPermForm());
		this.setParam(new CtrlPermWebParam());
		this.setClsVO(CtrlPermVO.class);
		this.pkNameArray = new String[]{"permCode"};
		this.setClsControl(CtrlPerm.class);		
		this.setClsQueryParam(CtrlPermDBParam.class);		
	}

	/**
	 * Both business objects are built for the current request's DB user, and the same param
	 * filters both queries; the results land in permdp and permdtldp before the "tree" result is
	 * returned.
	 */
	public String doTreeList() throws Exception {
		CtrlPermWebParam param = (CtrlPermWebParam)this.getParam();			
		CtrlPerm ctrlPerm = (CtrlPerm) BOFactory.build(CtrlPermBO.class,this.getDBAccessUser());
		PermDetail permDtl =(PermDetail)BOFactory.build(PermDetailBO.class,this.getDBAccessUser());
		setPermdp(ctrlPerm.doQueryAllPerms(param));
		setPermdtldp(permDtl.doQueryAllPermDtls(param));
		return "tree";
	}
	
	/**
	 * The base doEdit runs first, so isEdit turns true only if it returns without throwing.
	 */
	public String doEditVO() throws Exception {
		String result = super.doEdit();
		setIsEdit(true);
		return result;
	}
	
	public String doSave() throws Exception{
		// The flag is cleared before the base save runs, so it is already false even if the save
		// throws.
		setIsEdit(false);
		return super.doSave();
	}
	
	public String doDelete() throws Exception{
		CtrlPerm ctrlPerm = (CtrlPerm)BOFactory.build(CtrlPermBO.class, this.getDBAccessUser());
		// A null selection reports an error and returns "list" directly, without reloading the
		// list data.
		String selectArray[] = getParam().get_selectitem();
		if(selectArray == null){
			this.addActionError("无法获取选中项目！");
			return "list";
		}
		for (int i=0;i<selectArray.length;i++) {
			// Entries containing '|' are skipped, so only keys without that character reach
			// doRemoveByPK.
			if(selectArray[i].indexOf('|') == -1){			
				String result=ctrlPerm.doRemoveByPK(selectArray[i]);
				// Each item overwrites the message, so the last item decides what the user sees:
				// deleting A (returns "") and then B (returns "hasSub") shows only the "has
				// details" message. Any other result leaves the message unchanged.
				if("hasSub".equals(result)){				
					this.setResultmsg("该权限含有相应的权限明细, 不能删除该权限！");	
				}else if("".equals(result)){
					this.setResultmsg(I18nMessage.getPublicString("权限删除成功！"));
				}
			}
		}
		return this.doList();
	}
	
	public String doPermList() throws Exception{
		super.doList();
		return "mdlperm";
	}
	
	public String doListWithSettedPerm() throws Exception{
		super.doList();
		iterateSettedPerm();		
		return "mdlperm";
	}
	
	/**
	 * The param is cast to CtrlPermDBParam, which works because the constructor installs a
	 * CtrlPermWebParam, a subclass of it.
	 */
	public void iterateSettedPerm() throws Exception{
		CtrlPerm ctrlPerm = (CtrlPerm)BOFactory.build(CtrlPermBO.class, this.getDBAccessUser());
		ModulePermRelaVO m = new ModulePermRelaVO();
		CtrlPermDBParam cpp = (CtrlPermDBParam)this.getParam();
		String moduleCode = cpp.getModuleCode();
		m.setModuleCode(moduleCode);
		Collection exitList = ctrlPerm.doQueryPermsWithSetted(m);
		ArrayList data = new ArrayList();
		for (Iterator i = getDp().getDatas().iterator();i.hasNext();){
			CtrlPermVO vo = (CtrlPermVO)i.next();
			CtrlPermForm form = new CtrlPermForm(vo);
			// Membership is decided by CtrlPermVO's equals against the rows linked to the module.
			if (exitList.contains(vo)){
				form.setSelected(true);
			}
			// Each VO is removed from the page's own list while it is iterated, so that list must
			// support iterator removal; the forms collected in data then replace it.
			i.remove();
			data.add(form);
		}
		this.getDp().setDatas(data);
	}

	public DataPackage getPermdp() {
		return permdp;
	}

	public void setPermdp(DataPackage permdp) {
		this.permdp = permdp;
	}

	public DataPackage getPermdtldp() {
		return permdtldp;
	}

	public void setPermdtldp(DataPackage permdtldp) {
		this.permdtldp = permdtldp;
	}

	public boolean getIsEdit() {
		return isEdit;
	}

	public void setIsEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}
}
