/*
 * Menu support helpers on top of BaseAction: most public methods build a business object (module,
 * role-module or operator-module) through BOFactory with the current DB access user and return its
 * DataPackage. Two lookups go through a ProxyFactory proxy bound to RoleModuleCacheInterceptor
 * before reaching their uncached twin. The list helpers mark or filter menus in memory, while
 * removeOverdueTempAuthMenus deletes expired temporary menu grants and their operator permissions,
 * shrinking the caller's list as it goes.
 */
package com.core.sys.permission.support;

import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.jop.infrastructure.dproxy.ProxyFactory;
import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.module.control.Module;
import com.core.sys.module.control.ModuleBO;
import com.core.sys.module.persistent.ModuleDBParam;
import com.core.sys.module.persistent.ModuleVO;
import com.core.sys.module.web.ModuleForm;
import com.core.sys.permission.opermodule.control.OperModule;
import com.core.sys.permission.opermodule.control.OperModuleBO;
import com.core.sys.permission.opermodule.persistent.OperModuleVO;
import com.core.sys.permission.operpurview.control.OperPurview;
import com.core.sys.permission.operpurview.control.OperPurviewBO;
import com.core.sys.permission.operpurview.persistent.OperPurviewDBParam;
import com.core.sys.permission.operpurview.persistent.OperPurviewVO;
import com.core.sys.permission.rolemodule.control.RoleModule;
import com.core.sys.permission.rolemodule.control.RoleModuleBO;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 菜单相关功能的支持类
 * 
 */
public class SupportMenu extends BaseAction {
	
	
	public SupportMenu(){
	}
	
	/**
	 * 获取所有的菜单
	 * 
	 * @return DataPackage
	 */
	public DataPackage getAllModules() throws Exception{
		Module module = (Module)BOFactory.build(ModuleBO.class,
				this.getDBAccessUser());
		
		ModuleDBParam dbparam = new ModuleDBParam();
		DataPackage dp = module.doQueryAllModules(dbparam);
		
		return dp;
	}
	/**
	 * 获取某操作员已授权的菜单（加缓存管理，如果菜单有变动记得重置缓存数据）
	 * @param operId 操作员ID
	 * @return DataPackage
	 */
	public DataPackage getAllAuthorizedMenus(String operId)throws Exception{
		// Creates a proxy of this class with RoleModuleCacheInterceptor registered for the method
		// named getAllAuthorizedMenusNOCache and calls it, so that method name must stay in sync
		// with the string here.
		SupportMenu comp = (SupportMenu)ProxyFactory.createObject(SupportMenu.class, new String[]{"getAllAuthorizedMenusNOCache"}, "RoleModuleCacheInterceptor");
		return comp.getAllAuthorizedMenusNOCache(operId);
	}
	/**
	 * 获取某操作员已授权的菜单（无缓存）
	 * @param operId 操作员ID
	 * @return DataPackage
	 * @throws Exception 
	 */
	public DataPackage getAllAuthorizedMenusNOCache(String operId) throws Exception {
		Module module = (Module)BOFactory.build(ModuleBO.class,
				this.getDBAccessUser());
		DataPackage dp = module.doQueryAllAuthorizedMenus(operId);
		return dp;
	}
	/**
	 * 获得某一些角色的授权菜单信息
	 * @param roleCodes 角色编码
	 * @return DataPackage
	 * @throws Exception 
	 */
	public DataPackage getAllAuthorizedRoleMenus(List roleCodes) throws Exception {
		Module module = (Module)BOFactory.build(ModuleBO.class,
				this.getDBAccessUser());
		DataPackage dp = module.doQueryAllAuthorizedRoleMenus(roleCodes);
		return dp;
	}
	/**
	 * 获取某操作员的临时授权菜单
	 * @param operId 操作员ID
	 * @return DataPackage
	 * @throws Exception 
	 */
	public DataPackage getAllTempAuthorizedMenus(String operId) throws Exception {
		Module module = (Module)BOFactory.build(ModuleBO.class,
				this.getDBAccessUser());
		DataPackage dp = module.doQueryAllTempAuthorizedMenus(operId);
		return dp;
	}
	/**
	 * 根据给定的一系列的ID编码返回菜单信息
	 * @param moduleCodes
	 * @return DataPackage
	 * @throws Exception 
	 */
	public DataPackage getModuleVOsByIds(List moduleCodes)throws Exception {
		Module module = (Module)BOFactory.build(ModuleBO.class,
				this.getDBAccessUser());
		DataPackage dp = module.doGetModuleVOsByIds(moduleCodes);
		return dp;
	}
	/**
	 * 返回指定操作员的已被授权的所有菜单以及这些菜单永久授权的权限角色
	 * @param operId 操作员ID
	 * @return DataPackage
	 * @throws Exception 
	 */
	public DataPackage getAuthorizedMenusWithRolesByOperId(String operId) throws Exception {
		// Same proxy pattern as getAllAuthorizedMenus, keyed on the
		// getAuthorizedMenusWithRolesByOperIdNOCache method name.
		SupportMenu comp = (SupportMenu)ProxyFactory.createObject(SupportMenu.class, new String[]{"getAuthorizedMenusWithRolesByOperIdNOCache"}, "RoleModuleCacheInterceptor");
		return comp.getAuthorizedMenusWithRolesByOperIdNOCache(operId);
	}
	/**
	 * 返回指定操作员的已被授权的所有菜单以及这些菜单永久授权的权限角色
	 * @param operId 操作员ID
	 * @return DataPackage
	 * @throws Exception 
	 */
	public DataPackage getAuthorizedMenusWithRolesByOperIdNOCache(String operId) throws Exception {
		RoleModule rm = (RoleModule)BOFactory.build( RoleModuleBO.class,
				this.getDBAccessUser());
		return rm.doQueryAuthorizedMenusWithRolesByOperId(operId);
		
	}
	/**
	 * 获得某一些角色的授权菜单信息
	 * @param roleCodes 角色编码
	 * @return DataPackage
	 * @throws Exception 
	 */
	public DataPackage getAuthorizedMenusWithRoles(List roleCodes) throws Exception {
		RoleModule rm = (RoleModule)BOFactory.build( RoleModuleBO.class,this.getDBAccessUser());
		return rm.doQueryAuthorizedMenusWithRoles(roleCodes);
	}
	/**
	 * 获得用户的临时授权菜单信息
	 * @param operId 操作员ID
	 * @return DataPackage
	 * @throws Exception 
	 */
	public DataPackage getAuthorizedMenusWithOperId(String operId) throws Exception {
		OperModule om = (OperModule)BOFactory.build(OperModuleBO.class,this.getDBAccessUser());
		return om.doQueryTempAuthMemusByOperId(operId);
	}
	/**
	 * 登录人能否分配该菜单: 管理员可分配全部菜单, 其他人只能分配本人已有的菜单
	 */
	protected boolean canAuthMenu(String menu) throws Exception {
		String oprcode = this.getDBAccessUser().getOprcode();
		// The super check ignores case; for anyone else List.contains compares a ModuleVO built
		// from the menu code against the operator's authorized menus, so the match rests on
		// ModuleVO.equals, and the lookup goes through the interceptor-wrapped path.
		return "super".equalsIgnoreCase(oprcode) || getAllAuthorizedMenus(oprcode).getDatas().contains(new ModuleVO(menu));
	}
	/**
	 * 对已授权的菜单进行标记（用户登录时在角色管理授权和操作员授权时调用）
	 * @param menus 全部的菜单编码
	 * @param authorizedMenus 已授权的菜单
	 * @return List
	 */
	public List tagAuthorizedMenus(List menus,List authorizedMenus) {
		// Wraps each authorized ModuleVO in a ModuleForm with selected set to true, keeping
		// authorizedMenus order; an empty authorizedMenus yields an empty list.
		List result = new ArrayList();
		HashMap hmenus = new HashMap(); 
		for (Iterator itemenu = menus.iterator(); itemenu.hasNext();) {
			String temp = (String)itemenu.next();
			hmenus.put(temp,temp);
		}
		for(int i=0;i<authorizedMenus.size();i++){
			ModuleVO mvo = (ModuleVO)authorizedMenus.get(i);
			ModuleForm mf = new ModuleForm(mvo);
			mf.setSelected(true);
			result.add(mf);
		}
		return result;
	}
	/**
	 * Keeps the ModuleVOs whose module code appears in menus, in menus order, with authorized VOs
	 * indexed by code so each check is a map lookup. For example menus [A, C, B] with authorized
	 * codes B and A gives [A, B]; a code repeated in menus is added again, and if two authorized
	 * VOs share a code the later one wins.
	 */
	public List takeOffUnAuthorizedMenus(List menus,List authorizedMenus){
		List result = new ArrayList();
		HashMap authmenus = new HashMap(); 
		for (Iterator authmenu = authorizedMenus.iterator(); authmenu.hasNext();) {
			ModuleVO vo = (ModuleVO)authmenu.next();
			authmenus.put(vo.getModuleCode(),vo);
		}
		for (Iterator iteMenus = menus.iterator(); iteMenus.hasNext();) {
			String temp = (String)iteMenus.next();
			if(authmenus.containsKey(temp)){
				result.add(authmenus.get(temp));
			}
		}
		return result;
	}
	/**
	 * 移除已过期的临时授权菜单（使用次数用尽或不在有效期内）及其关联权限
	 */
	public List removeOverdueTempAuthMenus(List menus,String operId) throws Exception{
		// Works on the caller's list in place through Iterator.remove and returns that same list;
		// each removal deletes the operator-module row first, then the list entry, then the
		// operator's permissions under that module.
		OperModule om = (OperModule)BOFactory
				.build(OperModuleBO.class, this.getDBAccessUser());
		long current = System.currentTimeMillis();
		for (Iterator imenus = menus.iterator(); imenus.hasNext();) {
			String menu = (String)imenus.next();
			OperModuleVO omvo = new OperModuleVO();
			omvo.setOperId(operId);
			omvo.setModuleCode(menu);
			omvo = om.doFindByPk(omvo);
			Integer usetime = omvo.getUseTimes();
			Date startt = omvo.getStarTtime();
			Date stopt = omvo.getStopTime();
			// Count and both dates set: an exhausted count (zero or below, except -1) removes the
			// grant, otherwise it is removed when now lies outside the inclusive start-to-stop
			// window. For example count -1 with start yesterday and stop tomorrow is kept, count 0
			// is removed.
			if((usetime!=null && !"".equals(usetime)) &&(startt!=null ) &&(stopt!=null)){
				if((usetime.intValue() <= 0) && !(usetime.intValue()==-1)){
					om.doRemoveByVO(omvo);
					imenus.remove();
					this.removeRelaOverduePermValue(menu,operId);
				}else if(!((startt.getTime()-current <=0) && (stopt.getTime()-current >=0))){
					om.doRemoveByVO(omvo);
					imenus.remove();
					this.removeRelaOverduePermValue(menu,operId);
				}
			}else
			if((usetime!=null && !"".equals(usetime)) &&((startt==null ) ||(stopt==null))){
				if((usetime.intValue() <= 0) && !(usetime.intValue()==-1)){
					om.doRemoveByVO(omvo);
					imenus.remove();
					this.removeRelaOverduePermValue(menu,operId);
				}
			}else
			if((startt!=null ) &&(stopt!=null) &&((usetime==null)||("".equals(usetime)))){
				if(!((startt.getTime()-current <=0) && (stopt.getTime()-current >=0))){
					om.doRemoveByVO(omvo);
					imenus.remove();
					this.removeRelaOverduePermValue(menu,operId);
				}
			}else{
				// No count and a date missing: the grant is removed unconditionally.
				om.doRemoveByVO(omvo);
				imenus.remove();
				this.removeRelaOverduePermValue(menu,operId);
			}
		}
		return menus;
	}
	private void removeRelaOverduePermValue(String menu,String operId) throws Exception{
		// Deletes every operator permission row found for this module code and operator id, one
		// row at a time.
		OperPurview op = (OperPurview)BOFactory.build(OperPurviewBO.class,
				this.getDBAccessUser());
		OperPurviewDBParam param = new OperPurviewDBParam();
		param.set_se_moduleCode(menu);
		param.set_se_operId(operId);
		List opList = op.doQuery(param).getDatas();
		for (int i = 0; i < opList.size(); i++) {
			OperPurviewVO vo = (OperPurviewVO) opList.get(i);
			op.doRemoveByVO(vo);
		}
	}
}
