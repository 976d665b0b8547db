/*
 * Runs the helpers used when a grantor hands menus and permissions to a role or to a target
 * operator. Through its role, the grantor holds one menu with ORGSELECT data B and DELBUTTON data
 * F, and the target role already holds DELBUTTON T. The target operator has a 5-use grant on that
 * menu with ORGSELECT C, plus an expired grant on a second menu with ORGSELECT D. The
 * RoleModuleAction and OperModuleAction helpers are then checked with the grantor as USER in the
 * ActionContext session. removeOverdueTempAuthMenus deletes rows, so every check after it sees the
 * expired grant gone.
 */
package com.core.sys.permission.support;

import static org.junit.Assert.*;

import com.core.jop.ui.User;
import com.core.sys.TestBase;
import com.core.sys.module.control.Module;
import com.core.sys.module.control.ModuleBO;
import com.core.sys.module.persistent.ModuleVO;
import com.core.sys.module.web.ModuleForm;
import com.core.sys.permission.modulepermrela.control.ModulePermRela;
import com.core.sys.permission.modulepermrela.control.ModulePermRelaBO;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaVO;
import com.core.sys.permission.modulepermrela.web.ModulePermRelaWebParam;
import com.core.sys.permission.opermodule.control.OperModule;
import com.core.sys.permission.opermodule.control.OperModuleBO;
import com.core.sys.permission.opermodule.persistent.OperModuleVO;
import com.core.sys.permission.opermodule.web.OperModuleAction;
import com.core.sys.permission.operpurview.control.OperPurview;
import com.core.sys.permission.operpurview.control.OperPurviewBO;
import com.core.sys.permission.operpurview.persistent.OperPurviewVO;
import com.core.sys.permission.rolemodule.control.RoleModule;
import com.core.sys.permission.rolemodule.control.RoleModuleBO;
import com.core.sys.permission.rolemodule.persistent.RoleModuleVO;
import com.core.sys.permission.rolemodule.web.RoleModuleAction;
import com.core.sys.permission.rolepurview.control.RolePurview;
import com.core.sys.permission.rolepurview.control.RolePurviewBO;
import com.core.sys.permission.rolepurview.persistent.RolePurviewVO;
import com.core.sys.user.operrole.control.OperRole;
import com.core.sys.user.operrole.control.OperRoleBO;
import com.core.sys.user.operrole.persistent.OperRoleVO;

import com.opensymphony.xwork2.ActionContext;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

/**
 * 角色授权与操作员临时授权的支持方法 (SupportMenu / SupportFiltratePerm), 由授权人 grantor 调用
 */
public class AuthorisationSupportTest extends TestBase {

	/**
	 * Creates a type 3 menu under module 10, links it to ORGSELECT and DELBUTTON, and returns its
	 * code.
	 */
	private String module() throws Exception {
		ModuleVO vo = new ModuleVO(code("m"));
		vo.setModuleName("M");
		vo.setParentCode("10");
		vo.setModuleType("3");
		((Module) bo(ModuleBO.class)).doCreate(vo);
		((ModulePermRela) bo(ModulePermRelaBO.class)).doCreate(new ModulePermRelaVO(vo.getModuleCode(), "ORGSELECT"));
		((ModulePermRela) bo(ModulePermRelaBO.class)).doCreate(new ModulePermRelaVO(vo.getModuleCode(), "DELBUTTON"));
		return vo.getModuleCode();
	}

	/**
	 * Stores a temporary operator grant for one menu, with an optional use count and validity
	 * window.
	 */
	private void tempGrant(String menu, String oper, Integer useTimes, Date start, Date stop) throws Exception {
		OperModuleVO vo = new OperModuleVO();
		vo.setModuleCode(menu);
		vo.setOperId(oper);
		vo.setUseTimes(useTimes);
		vo.setStarTtime(start);
		vo.setStopTime(stop);
		((OperModule) bo(OperModuleBO.class)).doCreate(vo);
	}

	@After
	public void clearContext() {
		// Runs after each test so that the grantor's session does not reach other tests.
		ActionContext.setContext(null);
	}

	@Test
	public void authorisedMenusTemporaryGrantsAndGrantablePermissions() throws Exception {
		String menu = module(), other = module(), grantorRole = code("r"), targetRole = code("r");
		String grantor = code("op"), target = code("op");
		((RoleModule) bo(RoleModuleBO.class)).doCreate(new RoleModuleVO(menu, grantorRole));
		((OperRole) bo(OperRoleBO.class)).doCreate(new OperRoleVO(grantor, grantorRole));
		RolePurview rp = (RolePurview) bo(RolePurviewBO.class);
		rp.doCreate(new RolePurviewVO(menu, "ORGSELECT", grantorRole, "B"));
		rp.doCreate(new RolePurviewVO(menu, "DELBUTTON", grantorRole, "F"));
		rp.doCreate(new RolePurviewVO(menu, "DELBUTTON", targetRole, "T"));
		long now = System.currentTimeMillis();
		// No window and 5 uses; this grant is the one still listed as current below.
		tempGrant(menu, target, 5, null, null);
		// The window ended 100000000 ms (about 27.8 h) ago, so this grant is the overdue one.
		tempGrant(other, target, null, new Date(now - 200000000L), new Date(now - 100000000L));
		((OperPurview) bo(OperPurviewBO.class)).doCreate(new OperPurviewVO(other, target, "ORGSELECT", "D"));
		((OperPurview) bo(OperPurviewBO.class)).doCreate(new OperPurviewVO(menu, target, "ORGSELECT", "C"));

		User user = new User();
		user.setOprcode(grantor);
		Map session = new HashMap();
		session.put("USER", user);
		ActionContext.setContext(new ActionContext(new HashMap()));
		ActionContext.getContext().setSession(session);

		// 角色授权: 授权人本人的菜单, 目标角色的菜单
		RoleModuleAction roles = new RoleModuleAction();
		// own holds the grantor's menus, and tagging marks the grantor's single menu row as
		// selected.
		List own = roles.getAllAuthorizedMenus(grantor).getDatas();
		List tagged = roles.tagAuthorizedMenus(roles.getAuthorizedMenusWithRolesByOperId(grantor).getDatas(), own);
		assertEquals(1, tagged.size());
		assertTrue(((ModuleForm) tagged.get(0)).getSelected());
		assertEquals(Arrays.asList(menu), roles.getAuthorizedMenusWithRoles(Arrays.asList(grantorRole)).getDatas());
		// The target role has no role–module row, so the union over both roles is still just menu.
		List targetMenus = roles.getAllAuthorizedRoleMenus(Arrays.asList(grantorRole, targetRole)).getDatas();
		assertEquals(Arrays.asList(menu), targetMenus);
		// other is dropped because the grantor does not hold it, which leaves exactly own.
		assertEquals(own, roles.takeOffUnAuthorizedMenus(Arrays.asList(menu, other), own));

		// 可授出的权限: 目标角色已有不低于本人的 DELBUTTON 去掉; ORGSELECT 的可选值只留本人的 B 及更窄的
		List self = rp.doQuerySelfRolePerms(grantor, menu).getDatas();
		assertEquals(2, self.size());
		assertEquals("B", ((RolePurviewVO) rp.getOrgBizPerms(grantor, "", "ORGSELECT").getDatas().get(0)).getPermData());
		// The target role's DELBUTTON T matches self's DELBUTTON row, which is removed, so one row
		// survives.
		List perms = roles.removeExistAndHightRolePerms(self, rp.doQueryTargetRolePerms(targetRole, menu).getDatas());
		assertEquals(1, perms.size());
		assertEquals("ORGSELECT", ((RolePurviewVO) perms.get(0)).getPermCode());
		ModulePermRelaWebParam linked = new ModulePermRelaWebParam();
		linked.setModuleCode(menu);
		// Both permissions linked to the menu are found by module code.
		assertEquals(2, ((ModulePermRela) bo(ModulePermRelaBO.class)).doQueryExistSetPerm(linked).size());
		// The menu's linked permissions become ExtraPerm entries. ORGSELECT, the second entry,
		// offers three data values starting with B.
		List grantable = roles.removeHightPermdata(
				((ModulePermRela) bo(ModulePermRelaBO.class)).doQueryRelaPermsWithMenu(menu).getDatas(), perms);
		assertEquals(2, grantable.size());
		ExtraPerm orgselect = (ExtraPerm) grantable.get(1);
		assertEquals("ORGSELECT", orgselect.getPermCode());
		assertEquals(3, orgselect.getPermData().size());
		assertEquals("B", ((ExtraPerm) orgselect.getPermData().get(0)).getPermCode());

		// 操作员临时授权: 过期的授权及其权限被移除
		OperModuleAction opers = new OperModuleAction();
		// Only the current grant is listed for the target.
		assertEquals(Arrays.asList(menu), opers.getAllTempAuthorizedMenus(target).getDatas());
		// Before cleanup, both grants are returned, the current one and the overdue one.
		List temp = opers.getAuthorizedMenusWithOperId(target).getDatas();
		assertEquals(2, temp.size());
		// This returns the remaining menu and deletes the overdue grant and its ORGSELECT row from
		// storage, as the next two lines confirm.
		assertEquals(Arrays.asList(menu), opers.removeOverdueTempAuthMenus(temp, target));
		assertNull(((OperModule) bo(OperModuleBO.class)).doFindByPk(new OperModuleVO(other, target)));
		assertNull(((OperPurview) bo(OperPurviewBO.class)).doFindByPk(new OperPurviewVO(other, target, "ORGSELECT")));
		// The expected values are ModuleVOs built from the code alone, so the comparison relies on
		// ModuleVO.equals.
		assertEquals(Arrays.asList(new ModuleVO(menu)), opers.getAllAuthorizedMenusNOCache(target).getDatas());
		assertEquals(Arrays.asList(new ModuleVO(menu)),
				((Module) bo(ModuleBO.class)).doQueryTempMenusByCurrentUser(target).getDatas());
		// Against the target operator's own rows (ORGSELECT C, no DELBUTTON), ORGSELECT is dropped
		// and DELBUTTON stays, the reverse of the role case.
		List operPerms = opers.removeExistAndHightOperPerms(self,
				((OperPurview) bo(OperPurviewBO.class)).doQueryTargetOperPerms(target, menu).getDatas());
		assertEquals(1, operPerms.size());
		assertEquals("DELBUTTON", ((RolePurviewVO) operPerms.get(0)).getPermCode());
	}
}
