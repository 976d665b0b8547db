/*
 * Handles the web requests that grant modules (menus) and their permissions to operators, using
 * helpers from the SupportFiltratePerm base to build menu trees and filter permissions. The load
 * methods store their result through setDp and return a view name; an operator whose code equals
 * "super", ignoring case, skips the filtering. doAuthorization and doUnAuthorization write or
 * delete grant rows and their permission rows, then clear the role-module cache and finish by
 * calling doLoadTargetAuthMenus, so the reply shows the target's updated tree.
 */
package com.core.sys.permission.opermodule.web;

import com.core.jop.common.utils.bean.BeanUtils;
import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.interceptor.RoleModuleCacheInterceptor;
import com.core.sys.permission.modulepermrela.control.ModulePermRela;
import com.core.sys.permission.modulepermrela.control.ModulePermRelaBO;
import com.core.sys.permission.opermodule.control.OperModule;
import com.core.sys.permission.opermodule.control.OperModuleBO;
import com.core.sys.permission.opermodule.persistent.OperModuleDBParam;
import com.core.sys.permission.opermodule.persistent.OperModuleVO;
import com.core.sys.permission.operpurview.control.OperPurview;
import com.core.sys.permission.operpurview.control.OperPurviewBO;
import com.core.sys.permission.operpurview.persistent.OperPurviewDBParam;
import com.core.sys.permission.operpurview.persistent.OperPurviewVO;
import com.core.sys.permission.rolepurview.control.RolePurview;
import com.core.sys.permission.rolepurview.control.RolePurviewBO;
import com.core.sys.permission.rolepurview.persistent.RolePurviewVO;
import com.core.sys.permission.support.filtrateperm.SupportFiltratePerm;
import com.core.sys.util.JudgeUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class OperModuleAction extends SupportFiltratePerm {
	public OperModuleAction() {
		setForm(new OperModuleForm());
		setParam(new OperModuleWebParam());
		setClsVO(OperModuleVO.class);
		// Composite key of the grant row; it must stay in step with the two fields OperModuleVO
		// compares in equals.
		pkNameArray = new String[] { "moduleCode", "operId" };
		setClsControl(OperModule.class);
		setClsQueryParam(OperModuleDBParam.class);
	}

	/**
	 * 载入登录用户所拥有的权限（菜单）
	 * 
	 * @throws Exception
	 */
	public String doLoadSelfAuthMenus() throws Exception {
		DataPackage dp = new DataPackage();
		// The super operator is shown every module, with no tagging against role-held menus.
		if ("super".equalsIgnoreCase(getDBAccessUser().getOprcode())) {
			dp = getAllModules();
			setDp(dp);
			return "selftree";
		}
		// The full set of menus within the user's reach is loaded first; the role-held subset is
		// then marked inside it to build the tree.
		DataPackage maxdp = getAllAuthorizedMenus(getDBAccessUser().getOprcode());
		List allAuthMenus = maxdp.getDatas();
		DataPackage onlydp = getAuthorizedMenusWithRolesByOperId(getDBAccessUser().getOprcode());
		List onlyHaveAuth = onlydp.getDatas();
		List finaldata = this.tagAuthorizedMenus(onlyHaveAuth, allAuthMenus);
		dp.setDatas(finaldata);
		setDp(dp);
		return "selftree";
	}

	/**
	 * 载入目标用户所拥有的权限（菜单）
	 * 
	 * @throws Exception
	 */
	public String doLoadTargetAuthMenus() throws Exception {
		DataPackage dp = new DataPackage();
		OperModuleWebParam param = (OperModuleWebParam) getParam();
		String targetOperId = param.getOperId();
		// For a batch target the view is returned without calling setDp, so no tree data is
		// prepared here.
		if (this.IsBanthAuth(targetOperId)) {//是否批量授权
			return "targettree";
		}
		DataPackage dp2 = this.getAllTempAuthorizedMenus(targetOperId);
		//权限内的所有临时菜单
		List targetOperAuthMenus = dp2.getDatas();
		DataPackage onlyOper_dp = getAuthorizedMenusWithOperId(targetOperId);
		List onlyHaveAuth = onlyOper_dp.getDatas();
		//去掉用户的过期的授权菜单
		onlyHaveAuth = this.removeOverdueTempAuthMenus(onlyHaveAuth, targetOperId);
		
		if("super".equalsIgnoreCase(getDBAccessUser().getOprcode())){
			// An empty id list is given one empty id before the module lookup, so
			// getModuleVOsByIds never receives zero ids.
			if(targetOperAuthMenus.size()==0){
				targetOperAuthMenus.add("");
			}
			dp.setDatas(tagAuthorizedMenus(onlyHaveAuth, getModuleVOsByIds(targetOperAuthMenus).getDatas()));
			setDp(dp);
			return "targettree";
		}
		// A non-super grantor sees the target's temporary menus only after they are cut down to
		// the grantor's own reachable menus.
		DataPackage maxdp = getAllAuthorizedMenus(getDBAccessUser().getOprcode());
		List allAuthMenus = maxdp.getDatas();
		dp.setDatas(tagAuthorizedMenus(onlyHaveAuth, takeOffUnAuthorizedMenus(targetOperAuthMenus, allAuthMenus)));
		setDp(dp);
		return "targettree";
	}

	/**
	 * 载入权限数据 用来供用户授权
	 * 
	 * @throws Exception
	 */
	public String doLoadCanAuthPerms() throws Exception {
		OperModuleWebParam param = (OperModuleWebParam) getParam();
		List perms = new ArrayList();
		List canauthperms = new ArrayList();
		String targetOperId = param.getOperId();
		String singleModuleCode = param.getModuleCode();
		ModulePermRela mpr = (ModulePermRela) BOFactory.build(
				ModulePermRelaBO.class, getDBAccessUser());
		DataPackage allhad = mpr
				.doQueryRelaPermsWithMenu(singleModuleCode);
		if ("super".equalsIgnoreCase(getDBAccessUser().getOprcode())) {
			setDp(allhad);
			return "showperms";
		}
		RolePurview rp = (RolePurview) BOFactory.build(RolePurviewBO.class,
				getDBAccessUser());
		OperPurview op = (OperPurview) BOFactory.build(OperPurviewBO.class,
				getDBAccessUser());
		DataPackage selfdp = rp.doQuerySelfRolePerms(getDBAccessUser()
				.getOprcode(), singleModuleCode);
		DataPackage targetdp = op.doQueryTargetOperPerms(targetOperId,
				singleModuleCode);
		// Starts from what the grantor holds through roles, drops what the target already has or
		// what ranks higher, then narrows the module's full permission list to that set.
		perms = this.removeExistAndHightOperPerms(selfdp.getDatas(), targetdp
				.getDatas());

		canauthperms = this.removeHightPermdata(allhad.getDatas(), perms);

		
		DataPackage dp = new DataPackage();
		dp.setDatas(canauthperms);
		setDp(dp);
		return "showperms";
	}

	/**
	 * Repeats the permission filtering of doLoadCanAuthPerms without the last step; the entries
	 * are RolePurviewVO, read by permData and permCode in doAuthorization.
	 */
	private List loadPermsForSingleMenus(String targetOperId,
			String singleModuleCode) throws Exception {
		RolePurview rp = (RolePurview) BOFactory.build(RolePurviewBO.class,getDBAccessUser());
		OperPurview op = (OperPurview) BOFactory.build(OperPurviewBO.class,getDBAccessUser());
		DataPackage selfdp = rp.doQuerySelfRolePerms(getDBAccessUser()
				.getOprcode(), singleModuleCode);
		DataPackage targetdp = op.doQueryTargetOperPerms(targetOperId,
				singleModuleCode);
		return this.removeExistAndHightOperPerms(selfdp.getDatas(), targetdp
				.getDatas());
	}

	/**
	 * 保存授权信息
	 */
	public String doAuthorization() throws Exception {
		OperModuleWebParam param = (OperModuleWebParam) getParam();
		Date startt = param.getStartTime();
		Date stopt = param.getStopTime();
		String usetime = param.getUseTimes();

		String permDatas = param.getPermDatas();
		String permNames = param.getPermNames();
		String menu = param.getMenus();
		String operId = param.getOperId();
		// All four inputs must be non-null or split throws NullPointerException; permDatas and
		// permNames are paired by index.
		String[] pds = permDatas.split(",");
		String[] pns = permNames.split(",");
		String[] ms = menu.split(",");
		String[] comeop = operId.split(",");
		
		List ois = JudgeUtil.checkSelected(comeop);
		
		Iterator iois=ois.iterator();
		while(iois.hasNext()){
			String oi=(String)iois.next();
			// With one menu and a single operator, the permissions ticked on the page are used;
			// otherwise each menu gets every permission the grantor may pass on. The batch test
			// looks at the whole comma-joined operId string. For example, menus "A,B" calls
			// operDBForAuthorization twice per operator.
			if (ms.length == 1 && !this.IsBanthAuth(operId)) {
				if ("super".equalsIgnoreCase(getDBAccessUser().getOprcode())) {
					operDBForAuthorization(pds, pns, ms[0], oi, usetime, startt, stopt);
				} else {
					// Keeps only submitted pairs the grantor may grant; with pds {"a","b"}, pns
					// {"x","y"} and only (a,x) grantable, one pair is written. The loop stops at
					// the shorter array.
					List perms = this.loadPermsForSingleMenus(oi, ms[0]);
					List lpds = new ArrayList();
					List lpns = new ArrayList();
					for (int k = 0; k < pds.length && k < pns.length; k++) {
						if (containsPerm(perms, pds[k], pns[k])) {
							lpds.add(pds[k]);
							lpns.add(pns[k]);
						}
					}
					operDBForAuthorization(lpds.toArray(), lpns.toArray(), ms[0], oi,
							usetime, startt, stopt);
				}
			} else {
				for (int i = 0; i < ms.length; i++) {
					List lpds = new ArrayList();
					List lpns = new ArrayList();
					List perms = this.loadPermsForSingleMenus(oi, ms[i]);
					for (int j = 0; j < perms.size(); j++) {
						RolePurviewVO vo = (RolePurviewVO) perms.get(j);
						lpds.add(vo.getPermData());
						lpns.add(vo.getPermCode());
					}
					operDBForAuthorization(lpds.toArray(), lpns.toArray(), ms[i], oi,
							usetime, startt, stopt);
				}
			}
		}
		// Cleared only after every write, so the reload that follows reads the new grants.
		RoleModuleCacheInterceptor.removeCache();
		return doLoadTargetAuthMenus();
	}

	/**
	 * Linear scan in which permData and permCode must match the same entry; both arguments must be
	 * non-null.
	 */
	private boolean containsPerm(List perms, String permData, String permCode) {
		for (int j = 0; j < perms.size(); j++) {
			RolePurviewVO vo = (RolePurviewVO) perms.get(j);
			if (permData.equals(vo.getPermData()) && permCode.equals(vo.getPermCode())) {
				return true;
			}
		}
		return false;
	}

	private void operDBForAuthorization(Object[] pds, Object[] pns,
			String menu, String operId, String useTimes, Date startt, Date stopt)
			throws Exception {
		// Menus that canAuthMenu rejects are skipped without error, and no grant or permission row
		// is written for them.
		if (!canAuthMenu(menu)) {
			return;
		}
		OperModule om = (OperModule) BOFactory.build(OperModuleBO.class,
				getDBAccessUser());
		OperPurview op = (OperPurview) BOFactory.build(OperPurviewBO.class,
				getDBAccessUser());
		OperModuleVO vo = new OperModuleVO();
		vo.setModuleCode(menu);
		vo.setOperId(operId);
		vo.setCreatetime(new Date());
		// An empty count leaves useTimes null; a non-numeric or null count makes new Integer throw
		// NumberFormatException.
		if(!"".equals(useTimes)){
			vo.setUseTimes(new Integer(useTimes));
		}
		vo.setStarTtime(startt);
		vo.setStopTime(stopt);
		// loadO is filled from vo and used only for the update, while vo serves the key lookup and
		// the create.
		OperModuleVO loadO = new OperModuleVO();
		// 将对象复制到另一个对象
		BeanUtils.copyProperties(loadO, vo);
		// Creates the grant when its moduleCode and operId key is absent, otherwise overwrites the
		// existing row's dates and count.
		if (om.doFindByPk(vo) == null) {
			// 不存在就到保存方法
			om.doCreate(vo);
		} else {
			om.doUpdate(loadO);
		}
		for (int k = 0; k < pds.length && k < pns.length; k++) {
			OperPurviewVO opvo = new OperPurviewVO();
			opvo.setModuleCode(menu);
			opvo.setPermCode(pns[k].toString());
			opvo.setPermData(pds[k].toString());
			// Pairs with an empty code or empty data are skipped; every other pair is created or
			// updated by key in the same way as the grant row.
			if (!"".equals(pns[k].toString()) && !"".equals(pds[k].toString())) {
				opvo.setOperId(operId);
				OperPurviewVO loadObj = new OperPurviewVO();
				BeanUtils.copyProperties(loadObj, opvo);
				if (op.doFindByPk(opvo) == null) {
					op.doCreate(opvo);
				} else {
					op.doUpdate(loadObj);
				}
			}
		}
	}

	/**
	 * 删除授权信息
	 */
	public String doUnAuthorization() throws Exception {
		OperModuleWebParam param = (OperModuleWebParam) getParam();
		String menu = param.getMenus();
		String operId = param.getOperId();
		String[] ms = menu.split(",");
		List ois = new ArrayList();
		// The operId string is not split here, so a comma-joined value is treated as one operator
		// id.
		ois.add(operId);
		Iterator iois=ois.iterator();
		while(iois.hasNext()){
			String oi=(String)iois.next();
			for (int i = 0; i < ms.length; i++) {
				operDBForUnAuth(ms[i], oi);
			}
		}
		//移除缓存信息，以便重新载入
		RoleModuleCacheInterceptor.removeCache();
		return doLoadTargetAuthMenus();
	}

	private void operDBForUnAuth(String menu, String operId) throws Exception {
		List purList = new ArrayList();
		OperPurview op = (OperPurview) BOFactory.build(OperPurviewBO.class,
				getDBAccessUser());
		OperModule om = (OperModule) BOFactory.build(OperModuleBO.class,
				getDBAccessUser());
		OperPurviewDBParam params = new OperPurviewDBParam();
		params.set_se_moduleCode(menu);
		params.set_se_operId(operId);
		// The operator's permission rows for this module are removed one by one before the grant
		// row, which is matched by its key fields alone.
		purList = op.doQuery(params).getDatas();
		OperPurviewVO vo = null;
		for (int i = 0; i < purList.size(); i++) {
			vo = (OperPurviewVO) purList.get(i);
			op.doRemoveByVO(vo);
		}
		OperModuleVO rmvo = new OperModuleVO();
		rmvo.setModuleCode(menu);
		rmvo.setOperId(operId);
		om.doRemoveByVO(rmvo);
	}
}
