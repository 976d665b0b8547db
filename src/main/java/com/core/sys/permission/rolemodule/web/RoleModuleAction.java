/*
 * Loads module trees and assignable permissions for the logged-in operator and a chosen target
 * role, and writes or deletes the role-module and role-permission rows behind them. An operator
 * whose code equals "super", ignoring case, skips all filtering and sees every module and
 * permission. Read actions put their result in dp and return a view name, while doAuthorization
 * and doUnAuthorization change the database, clear the RoleModuleCacheInterceptor cache and then
 * call doLoadTargetAuthMenus, so they also end with "targettree" and refreshed data. The
 * constructor configures the inherited form, parameter, VO, control and query classes that the
 * superclass works with.
 */
package com.core.sys.permission.rolemodule.web;

import com.core.jop.common.utils.bean.BeanUtils;
import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.interceptor.RoleModuleCacheInterceptor;
import com.core.sys.module.persistent.ModuleVO;
import com.core.sys.module.web.ModuleForm;
import com.core.sys.permission.modulepermrela.control.ModulePermRela;
import com.core.sys.permission.modulepermrela.control.ModulePermRelaBO;
import com.core.sys.permission.rolemodule.control.RoleModule;
import com.core.sys.permission.rolemodule.control.RoleModuleBO;
import com.core.sys.permission.rolemodule.persistent.RoleModuleDBParam;
import com.core.sys.permission.rolemodule.persistent.RoleModuleVO;
import com.core.sys.permission.rolepurview.control.RolePurview;
import com.core.sys.permission.rolepurview.control.RolePurviewBO;
import com.core.sys.permission.rolepurview.persistent.RolePurviewDBParam;
import com.core.sys.permission.rolepurview.persistent.RolePurviewVO;
import com.core.sys.permission.support.ExtraPerm;
import com.core.sys.permission.support.filtrateperm.SupportFiltratePerm;
import com.core.sys.util.JudgeUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RoleModuleAction extends SupportFiltratePerm{
	public RoleModuleAction(){
		setForm(new RoleModuleForm());
		setParam(new RoleModuleWebParam());
		setClsVO(RoleModuleVO.class);
		// Composite key of a role-module row, listed as module code first and role code second.
		this.pkNameArray = new String[]{"moduleCode", "roleCode"};
		setClsControl(RoleModule.class);
		setClsQueryParam(RoleModuleDBParam.class);
	}
	
	/**
	 * 权限分配Action，获取登录人角色的所有模块
	 * @return
	 * @throws Exception
	 */
	public String doLoadSelfAuthMenus() throws Exception{
		DataPackage dp = new DataPackage();
		//若是管理员，则查询所有模块ID和名称，并标识已被选中
		if("super".equalsIgnoreCase(getDBAccessUser().getOprcode())){
			// The super operator gets every module from getAllModules wrapped as a ModuleForm with
			// selected set to true, with no role lookup at all.
			List result = new ArrayList();
			List<ModuleVO> am = getAllModules().getDatas();
			for(int i = 0; i < am.size(); i++){
				ModuleVO mvo = am.get(i);
				ModuleForm mf = new ModuleForm(mvo);
				mf.setSelected(true);
				result.add(mf);
			}
			dp.setDatas(result);
			this.setDp(dp);
			return "selftree";
		}
		//获取登录人角色的所有模块ID, 并分析模块是否重复(分配的角色可能存在包含关系)
		List allAuthMenus = this.getAllAuthorizedMenus(this.getDBAccessUser().getOprcode()).getDatas();
		//获取登录人角色的所有模块ID, 并分析模块是否重复(分配的角色可能存在包含关系),同时关联查询出角色名称
		List onlyHaveAuth = this.getAuthorizedMenusWithRolesByOperId(this.getDBAccessUser().getOprcode()).getDatas();
		//已分配的模块标识已被选中
		dp.setDatas(tagAuthorizedMenus(onlyHaveAuth, allAuthMenus));
		this.setDp(dp);
		return "selftree";
	}
	
	/**
	 * 获取目标角色的所有模块,本方法只针对权限树中选中的角色来获取
	 * @return
	 * @throws Exception
	 */
	public String doLoadTargetAuthMenus() throws Exception{
		DataPackage dp = new DataPackage();
		RoleModuleWebParam param = (RoleModuleWebParam)this.getParam();
		String targetRoleCode = param.getRoleCode();
		// When IsBanthAuth is true for the target role nothing is loaded, dp is left as it was and
		// only the view name is returned.
		if(!this.IsBanthAuth(targetRoleCode)){		
			List roleCodes = new ArrayList();
			roleCodes.add(targetRoleCode);
			//获取目标角色已分配的模块ID列表, 并分析模块是否存在重复
			List targetRoleAuthMenus = this.getAllAuthorizedRoleMenus(roleCodes).getDatas();
			//获取目标角色已分配和未分配的模块ID列表, 并分析模块是否重复
			List onlyHaveAuth = this.getAuthorizedMenusWithRoles(roleCodes).getDatas();
			//判断是否是管理员，管理员登录，可以拥有所有模块
			if("super".equalsIgnoreCase(this.getDBAccessUser().getOprcode())){
				// An empty id list is padded with one empty string so getModuleVOsByIds is never
				// passed an empty list; the non-super path below does not do this.
				if(targetRoleAuthMenus.size() == 0){
					targetRoleAuthMenus.add("");
				}
				dp.setDatas(tagAuthorizedMenus(onlyHaveAuth, getModuleVOsByIds(targetRoleAuthMenus).getDatas()));
				this.setDp(dp);
				return "targettree";
			}
			//非管理员
			//获取登录人角色的所有模块ID, 并分析模块是否重复(分配的角色可能存在包含关系)
			List allAuthMenus = this.getAllAuthorizedMenus(this.getDBAccessUser().getOprcode()).getDatas();
			//获取目标角色已分配和未分配的模块ID列表，已分配的模块标识已被选中
			dp.setDatas(tagAuthorizedMenus(onlyHaveAuth, takeOffUnAuthorizedMenus(targetRoleAuthMenus, allAuthMenus)));
			this.setDp(dp);
		}
		return "targettree";
	}
	
	/**
	 * 加载菜单可分配权限数据，前后台分配都可用该方法
	 * @return
	 * @throws Exception
	 */
	public String doLoadCanAuthPerms() throws Exception{
		RoleModuleWebParam param = (RoleModuleWebParam)this.getParam();
		List perms = new ArrayList();
		List canauthperms = new ArrayList();
		String targetRoleCode = param.getRoleCode();
		String singleModuleCode = param.getModuleCode();
		//加载所有已关联菜单的权限，只是权限代码
		ModulePermRela mpr = (ModulePermRela)BOFactory.build(ModulePermRelaBO.class,this.getDBAccessUser());
		// Loaded before the super check because the super operator gets this full list back
		// unchanged.
		DataPackage allhad = mpr.doQueryRelaPermsWithMenu(singleModuleCode);
		if("super".equalsIgnoreCase(this.getDBAccessUser().getOprcode())){
			this.setDp(allhad);
			return "showperms";
		}
		//加载目标角色权限,取出目标角色和登录人所拥有权限差集,并将权限对比,只保留小于或等于登录人已有权限的数据
		RolePurview rp = (RolePurview)BOFactory.build(RolePurviewBO.class,this.getDBAccessUser());
		//所有登录人已有的权限
		DataPackage selfdp = rp.doQuerySelfRolePerms(this.getDBAccessUser().getOprcode(), singleModuleCode);
		//根据返回的目标角色以获取所有权限，包括已有和未有的			
		DataPackage targetdp = rp.doQueryTargetRolePerms(targetRoleCode, singleModuleCode);			
		//取出目标角色可分配权限
		perms = this.removeExistAndHightRolePerms(selfdp.getDatas(), targetdp.getDatas());
		//可分配的权限
		canauthperms = removeHightPermdata(allhad.getDatas(), perms);
		DataPackage dp = new DataPackage();
		dp.setDatas(canauthperms);
		this.setDp(dp);
		return "showperms";
	}
	
	/**
	 * 获取指定菜单的权限数据
	 */
	private List loadPermsForSingleMenus(String targetRoleCode, String singleModuleCode)
	throws Exception{
		RolePurview rp = (RolePurview)BOFactory.build(RolePurviewBO.class,this.getDBAccessUser());
		//选择某个模块，取出目标角色和登录人所拥有权限差集
		//所有登录人已有的权限
		DataPackage selfdp = rp.doQuerySelfRolePerms(this.getDBAccessUser().getOprcode(), singleModuleCode);
		//根据返回的目标角色以获取所有权限，包括已有和未有的
		DataPackage targetdp = rp.doQueryTargetRolePerms(targetRoleCode, singleModuleCode);
		//对比目标角色可分配权限
		return this.removeExistAndHightRolePerms(selfdp.getDatas(), targetdp.getDatas());
	}
	
	/**
	 * 指定菜单本人可分配给目标角色的权限: 可授权限中本人已有的权限代码及其可选值, 形如 "权限代码,权限值"
	 */
	private List loadCanAuthPermsForSingleMenus(String targetRoleCode, String singleModuleCode)
	throws Exception{
		// perms holds the RolePurviewVO rows left after filtering; had collects just their
		// permission codes for the membership test below.
		List perms = loadPermsForSingleMenus(targetRoleCode, singleModuleCode);
		List had = new ArrayList();
		for(int j = 0; j < perms.size(); j++){
			had.add(((RolePurviewVO)perms.get(j)).getPermCode());
		}
		ModulePermRela mpr = (ModulePermRela)BOFactory.build(ModulePermRelaBO.class,this.getDBAccessUser());
		List canauthperms = removeHightPermdata(mpr.doQueryRelaPermsWithMenu(singleModuleCode).getDatas(), perms);
		List result = new ArrayList();
		for(int i = 0; i < canauthperms.size(); i++){
			ExtraPerm ep = (ExtraPerm)canauthperms.get(i);
			// Because had.contains sits in the loop condition, an ExtraPerm whose code is not in
			// had adds nothing; otherwise each of its data entries adds one pair, so code EDIT
			// with data entries 1 and 2 yields "EDIT,1" and "EDIT,2".
			for(int j = 0; had.contains(ep.getPermCode()) && j < ep.getPermData().size(); j++){
				result.add(ep.getPermCode() + "," + ((ExtraPerm)ep.getPermData().get(j)).getPermCode());
			}
		}
		return result;
	}
	
	/**
	 *　权限分配Action，分配权限
	 */
	public String doAuthorization() throws Exception{
		RoleModuleWebParam param = (RoleModuleWebParam)this.getParam();
		String permDatas = param.getPermDatas();
		String permNames = param.getPermNames();
		String menu = param.getMenus();
		String roleCode = param.getRoleCode();
		// The three lists arrive comma-separated, and pds and pns are paired by index, so pds[k]
		// is the value for permission pns[k].
		String []pds = permDatas.split(",");
		String []pns = permNames.split(",");
		String []ms = menu.split(",");		
		List rcs = new ArrayList();
		String []comerc = roleCode.split(",");
		//添加角色代码
		rcs = JudgeUtil.checkSelected(comerc);
		//开始分配权限,新增表roleModule，rolePurview
		Iterator ircs = rcs.iterator();
		while(ircs.hasNext()){
			String rc = (String)ircs.next();
			//判断是否判中多个模块，若选中多个，则直接分配菜单下的所有权限
			if(ms.length == 1 && !this.IsBanthAuth(roleCode)){
				//非管理员只能分配本人可分配的权限, 其余的不分配
				if(!"super".equalsIgnoreCase(this.getDBAccessUser().getOprcode())){
					List can = loadCanAuthPermsForSingleMenus(rc, ms[0]);
					// For a non-super operator, a pair missing from the allowed list has its data
					// blanked, and operDBForAuthorization skips blank pairs; with pns[0]="EDIT",
					// pds[0]="3" and no "EDIT,3" in can, that permission is not written.
					for(int k = 0; k < pds.length && k < pns.length; k++){
						if(!can.contains(pns[k] + "," + pds[k])) pds[k] = "";
					}
				}
				this.operDBForAuthorization(pds, pns, ms[0], rc);
			//多个模块选中或模块分配	
			}else{
				// Every selected menu is granted each permission code and value returned by
				// loadPermsForSingleMenus for this role.
				for(int i = 0; i < ms.length; i++){
					List lpds = new ArrayList();
					List lpns = new ArrayList();
					List perms = loadPermsForSingleMenus(rc, ms[i]);
					for(int j = 0; j < perms.size(); j++){
						RolePurviewVO vo = (RolePurviewVO)perms.get(j);
						lpds.add(vo.getPermData());
						lpns.add(vo.getPermCode());
					}
					//多个菜单选中，菜单下所有权限直接分配
					this.operDBForAuthorization(lpds.toArray(), lpns.toArray(), ms[i], rc);
				}
			}
		}
		//清除缓存
		RoleModuleCacheInterceptor.removeCache();
		//返回目前分配权限的角色目前已分配的模块
		return this.doLoadTargetAuthMenus();
	}
	
	/**
	 * 落权限至DB
	 */
	private void operDBForAuthorization(Object[] pds, Object[] pns, String menu, String roleCode) 
	throws Exception{		
		// When canAuthMenu rejects the menu nothing is written, not even the role-module row.
		if(!this.canAuthMenu(menu)){
			return;
		}
		RoleModule rm = (RoleModule)BOFactory.build(RoleModuleBO.class,this.getDBAccessUser());
		RolePurview rp = (RolePurview)BOFactory.build(RolePurviewBO.class,this.getDBAccessUser());
		//新增模块
		RoleModuleVO vo = new RoleModuleVO();
		vo.setModuleCode(menu);
		vo.setRoleCode(roleCode);
		//判断是否存在改模块，不存在，新增
		if(rm.doFindByPk(vo) == null){
			rm.doCreate(vo);
		}
		for(int k = 0; k < pds.length && k < pns.length; k++){
			RolePurviewVO rpvo = new RolePurviewVO();
			rpvo.setModuleCode(menu);
			rpvo.setPermCode(pns[k].toString());
			rpvo.setPermData(pds[k].toString());
			// A pair with an empty code or empty value is skipped, which is how the blanked
			// entries from doAuthorization are dropped.
			if(!"".equals(pns[k].toString()) && !"".equals(pds[k].toString())){
				rpvo.setRoleCode(roleCode);
				RolePurviewVO loadObj = new RolePurviewVO();
				// loadObj receives a property copy of rpvo before the key lookup; if a row already
				// exists, properties are copied between the two again and loadObj is what doUpdate
				// receives.
				BeanUtils.copyProperties(loadObj, rpvo);
				//判断是否存在改条权限，不存在，新增一条
				if(rp.doFindByPk(rpvo) == null){
					rp.doCreate(rpvo);
				}else{
					//存在，更新
					BeanUtils.copyProperties(rpvo, loadObj);
					rp.doUpdate(loadObj);
				}
			}
		}
	}
	
	/**
	 * 权限分配Action，取消权限
	 * @return
	 */
	public String doUnAuthorization() throws Exception{
		RoleModuleWebParam param = (RoleModuleWebParam)this.getParam();
		String menu = param.getMenus();
		String roleCode = param.getRoleCode();
		String []ms = menu.split(",");		
		List rcs = new ArrayList();
		// Unlike doAuthorization, the role code is used as submitted without splitting it on
		// commas.
		rcs.add(roleCode);
		//取消权限
		Iterator ircs = rcs.iterator();
		while(ircs.hasNext()){
			String rc = (String)ircs.next();
			for(int i = 0; i < ms.length; i++){
				operDBForUnAuth(ms[i], rc);
			}
		}
		//清除缓存
		RoleModuleCacheInterceptor.removeCache();
		//返回目前分配权限的角色目前已分配的模块
		return this.doLoadTargetAuthMenus();
	}
	
	/**
	 * 操作DB调整权限
	 */
	private void operDBForUnAuth(String menu, String roleCode) 
	throws Exception{
		List purList = new ArrayList();
		RolePurview rp = (RolePurview)BOFactory.build(RolePurviewBO.class,this.getDBAccessUser());
		RoleModule rm = (RoleModule)BOFactory.build(RoleModuleBO.class,this.getDBAccessUser());
		//删除权限
		RolePurviewDBParam params = new RolePurviewDBParam();
		// Selects every permission row of this role in this menu so each can be removed one by
		// one.
		params.set_se_moduleCode(menu);
		params.set_se_roleCode(roleCode);
		purList = rp.doQuery(params).getDatas();
		for(int i = 0; i < purList.size(); i++){
			RolePurviewVO vo = (RolePurviewVO)purList.get(i);
			rp.doRemoveByVO(vo);
		}
		//删除菜单
		RoleModuleVO rmvo = new RoleModuleVO();
		rmvo.setModuleCode(menu);
		rmvo.setRoleCode(roleCode);
		rm.doRemoveByVO(rmvo);
	}
	
}
