/*
 * Struts2 action for operator favourite menus. The constructor wires BaseAction's generic handling
 * to the favourite form, param, VO, control interface and the composite key of moduleCode and
 * operId. doSaveMenue checks for an existing favourite, inserts one if absent, and appends the
 * module to the session's favourite list. It writes a text reply directly and returns null, so no
 * view is rendered. doDelete runs the base delete, then rebuilds the session list from the
 * database.
 */
package com.core.sys.user.operfavor.web;

import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.DBAccessUser;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.jop.ui.User;
import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.constant.SessionConstant;
import com.core.sys.module.control.Module;
import com.core.sys.module.control.ModuleBO;
import com.core.sys.module.persistent.ModuleVO;
import com.core.sys.user.operfavor.control.OperFavor;
import com.core.sys.user.operfavor.control.OperFavorBO;
import com.core.sys.user.operfavor.persistent.OperFavorDBParam;
import com.core.sys.user.operfavor.persistent.OperFavorVO;
import com.opensymphony.xwork2.ActionContext;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.struts2.ServletActionContext;

public class OperFavorAction extends BaseAction {
	
	public OperFavorAction() {
		setForm(new OperFavorForm());
		setParam(new OperFavorWebParam());
		setClsVO(OperFavorVO.class);
		// Both fields form the key, matching the pair used by OperFavorVO.equals.
		this.pkNameArray = new String[] { "moduleCode","operId" };

		setClsControl(OperFavor.class);
		setClsQueryParam(OperFavorDBParam.class);
	}
	
	//保存当前菜单
	public String doSaveMenue() throws Exception {
		
		// Uses DBAccessUser.getInnerUser(), whereas doDelete uses the action's getDBAccessUser().
		OperFavor operFavor = (OperFavor) BOFactory.build(OperFavorBO.class,
				DBAccessUser.getInnerUser());
		// Requires a USER entry in the session, because user.getOprcode() is called on it below.
		User user = (User) ActionContext.getContext().getSession().get(
				"USER");
		
		String moduleCode = ServletActionContext.getRequest().getParameter("moduleCode");
		HttpServletResponse response = ServletActionContext.getResponse();
		// The charset is set before getWriter() is called, so the GBK encoding applies to the
		// Chinese messages written below.
		response.setContentType("text/html;charset=GBK");
		DataPackage dpk = operFavor.doQueryFavorById(user.getOprcode(), moduleCode);
		// Only a zero-row lookup inserts, so saving the same module twice returns the
		// already-saved message instead of adding a second row.
		if(dpk.getRowCount()<1){
			OperFavorVO opFavorVo = new OperFavorVO();
			opFavorVo.setModuleCode(moduleCode);
			opFavorVo.setOperId(user.getOprcode());
			opFavorVo.setCreatetime(new Date());
			operFavor.doCreate(opFavorVo);
			Module module = (Module) BOFactory.build(ModuleBO.class, DBAccessUser.getInnerUser());
			ModuleVO moduleVo = module.doFindByPk(moduleCode);
			// The session list is appended to in place so the menu can show the new favourite
			// without re-querying. This requires that an earlier step stored the list under this
			// key.
			List list = (List) ActionContext.getContext().getSession().get(SessionConstant.SESSION_ATTRIBUTE_USERFAVOR);
			list.add(moduleVo);
			ActionContext.getContext().getSession().put(SessionConstant.SESSION_ATTRIBUTE_USERFAVOR, list);
			response.getWriter().println("菜单收藏成功!");
		}else{
			response.getWriter().println("菜单已经收藏!");
		}
		
		// The response body written above is the entire reply.
		return null;
	}
	
	public String doDelete() throws Exception{
		// After the base delete, the session favourites are rebuilt from ModuleBO's query rather
		// than edited, and the rows are copied into a new ArrayList.
		super.doDelete();
		Module module = (Module) BOFactory.build(ModuleBO.class, getDBAccessUser());
		ActionContext.getContext().getSession().put(SessionConstant.SESSION_ATTRIBUTE_USERFAVOR,
				new ArrayList(module.doQueryFavorByOperid(getDBAccessUser().getOprcode()).getDatas()));
		setResultmsg("收藏菜单删除成功！");
		
		// Returns the list view, which shows the remaining favourites along with the result
		// message.
		return doList();
	}
}
