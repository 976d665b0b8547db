/*
 * Checks WebPermissionChecker's URI-to-module lookup, its widget (CNC) permission check, its
 * menu-use check, and how timed operator grants are counted down. The first test gives three
 * operators the DELBUTTON widget on one menu in different ways: a role with data T, a role with
 * data F, and an operator-level F with no role. These are compared with an operator holding
 * nothing and with a permission the menu does not link. The second test creates one grant with use
 * count -1 and one with 2, uses them, and reads them back.
 */
package com.core.sys.permission.ctrlperm.web;

import static org.junit.Assert.*;

import com.core.sys.TestBase;
import com.core.sys.module.control.Module;
import com.core.sys.module.control.ModuleBO;
import com.core.sys.module.persistent.ModuleVO;
import com.core.sys.permission.modulepermrela.control.ModulePermRela;
import com.core.sys.permission.modulepermrela.control.ModulePermRelaBO;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaVO;
import com.core.sys.permission.opermodule.control.OperModule;
import com.core.sys.permission.opermodule.control.OperModuleBO;
import com.core.sys.permission.opermodule.persistent.OperModuleVO;
import com.core.sys.permission.operpurview.control.OperPurview;
import com.core.sys.permission.operpurview.control.OperPurviewBO;
import com.core.sys.permission.operpurview.persistent.OperPurviewVO;
import com.core.sys.permission.rolemodule.control.RoleModule;
import com.core.sys.permission.rolemodule.control.RoleModuleBO;
import com.core.sys.permission.rolemodule.persistent.RoleModuleVO;
import com.core.sys.permission.rolepurview.control.RolePurview;
import com.core.sys.permission.rolepurview.control.RolePurviewBO;
import com.core.sys.permission.rolepurview.persistent.RolePurviewVO;
import com.core.sys.user.operrole.control.OperRole;
import com.core.sys.user.operrole.control.OperRoleBO;
import com.core.sys.user.operrole.persistent.OperRoleVO;

import java.util.Date;

import org.junit.Test;

public class WebPermissionCheckerTest extends TestBase {

	/**
	 * Gives the operator a role that holds the menu, with DELBUTTON set to the given data value.
	 */
	private void roleWith(String oper, String role, String menu, String delbutton) throws Exception {
		((RoleModule) bo(RoleModuleBO.class)).doCreate(new RoleModuleVO(menu, role));
		((RolePurview) bo(RolePurviewBO.class)).doCreate(new RolePurviewVO(menu, "DELBUTTON", role, delbutton));
		((OperRole) bo(OperRoleBO.class)).doCreate(new OperRoleVO(oper, role));
	}

	@Test
	public void widgetPermissionOfAMenuAndModuleCodeOfAUri() throws Exception {
		String uri = "/sys/x" + code("") + ".action", allowed = code("op"), denied = code("op"), temp = code("op");
		ModuleVO menu = new ModuleVO(code("m"));
		menu.setParentCode("10");
		menu.setModuleUri(uri);
		((Module) bo(ModuleBO.class)).doCreate(menu);
		String m = menu.getModuleCode();
		((ModulePermRela) bo(ModulePermRelaBO.class)).doCreate(new ModulePermRelaVO(m, "DELBUTTON"));
		roleWith(allowed, code("r"), m, "T");
		roleWith(denied, code("r"), m, "F");
		((OperPurview) bo(OperPurviewBO.class)).doCreate(new OperPurviewVO(m, temp, "DELBUTTON", "F"));

		WebPermissionChecker checker = new WebPermissionChecker();
		// Lookup uses the exact URI, so one extra trailing character yields null.
		assertEquals(m, checker.getModuleCodeByURI(uri));
		assertNull(checker.getModuleCodeByURI(uri + "x"));
		// Role data T allows the widget and F denies it.
		assertTrue(checker.checkCNCPermission(allowed, "DELBUTTON", m));
		assertFalse(checker.checkCNCPermission(denied, "DELBUTTON", m));
		// An operator-level F denies the widget without any role.
		assertFalse(checker.checkCNCPermission(temp, "DELBUTTON", m));
		// An operator with no rows at all is allowed, so a missing DELBUTTON row does not deny.
		assertTrue(checker.checkCNCPermission(code("op"), "DELBUTTON", m));
		// Only DELBUTTON is linked to this menu, and an ORGSELECT check passes even for the denied
		// operator.
		assertTrue(checker.checkCNCPermission(denied, "ORGSELECT", m));
		// 返回 true 表示菜单不可用
		assertFalse(checker.checkUserMenuse(m, allowed, null));
		// temp has only an operator-level permission and no module grant, and the menu is
		// unavailable to it.
		assertTrue(checker.checkUserMenuse(m, temp, null));
	}

	@Test
	public void temporaryGrantIsCountedDownKeepingItsTimesAndUnlimitedOneIsNot() throws Exception {
		String oper = code("op");
		OperModule om = (OperModule) bo(OperModuleBO.class);
		long now = System.currentTimeMillis();
		// Both grants started 100 s ago and stop 100000 s (about 27.8 h) from now. The last
		// argument is the use count: -1 for 1001 and 2 for 1004.
		om.doCreate(new OperModuleVO("1001", oper, null, new Date(now - 100000), new Date(now + 100000000), -1));
		om.doCreate(new OperModuleVO("1004", oper, null, new Date(now - 100000), new Date(now + 100000000), 2));
		WebPermissionChecker checker = new WebPermissionChecker();
		// 返回 false 表示菜单可用
		assertFalse(checker.checkUserMenuse("1001", oper, null));
		// Two uses of 1001 leave its count at -1.
		assertFalse(checker.checkUserMenuse("1001", oper, null));
		// One use of 1004 drops its count from 2 to 1.
		assertFalse(checker.checkUserMenuse("1004", oper, null));
		assertEquals(Integer.valueOf(-1), om.doFindByPk(new OperModuleVO("1001", oper)).getUseTimes());
		OperModuleVO counted = om.doFindByPk(new OperModuleVO("1004", oper));
		assertEquals(Integer.valueOf(1), counted.getUseTimes());
		// The counted grant still has a stop time after its count is updated.
		assertNotNull(counted.getStopTime());
	}
}
