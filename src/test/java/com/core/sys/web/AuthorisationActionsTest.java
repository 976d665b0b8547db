/*
 * Drives the grant and revoke actions for role menus and operator menus through run(...), then
 * reads the stored rows back through the business objects. Each grant posts a role or operator,
 * one or more menu codes, and parallel lists of permission names and values. The tests check the
 * selected flags of the returned tree and the module and purview rows that were written or
 * removed. Each test starts logged in as "super" through the @Before method; the second test
 * switches to a narrower grantor to show what it may pass on.
 */
package com.core.sys.web;

import static org.junit.Assert.*;

import com.core.sys.ActionTestBase;
import com.core.sys.module.web.ModuleForm;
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

import java.util.Iterator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

public class AuthorisationActionsTest extends ActionTestBase {

	@Before
	public void superLoggedIn() {
		login("super");
	}

	/** Whether the tree rows hold the menu, marked as authorised. */
	private boolean selected(List rows, String menu) {
		// A row only counts when its code matches and getSelected() is true; menu must not be null
		// because equals is called on it.
		for (Iterator it = rows.iterator(); it.hasNext();) {
			ModuleForm row = (ModuleForm) it.next();
			if (menu.equals(row.getModuleCode()) && row.getSelected())
				return true;
		}
		return false;
	}

	@Test
	public void roleIsAuthorisedForAMenuWithAPermissionThenUnauthorised() throws Exception {
		String role = code("r");
		// As "super", the self tree shows menu "1003" as selected, and the list of permissions
		// that can be granted on it has exactly one row.
		assertEquals("selftree", run("/sys/rolemodule_doLoadSelfAuthMenus.action"));
		assertTrue(selected(base().getDp().getDatas(), "1003"));
		assertEquals("showperms", run("/sys/rolemodule_doLoadCanAuthPerms.action", "param.roleCode", role,
				"param.moduleCode", "1003"));
		assertEquals(1, base().getDp().getDatas().size());

		// permNames and permDatas pair by position, so "DELBUTTON" receives "T".
		assertEquals("targettree", run("/sys/rolemodule_doAuthorization.action", "param.roleCode", role,
				"param.menus", "1003", "param.permDatas", "T", "param.permNames", "DELBUTTON"));
		assertTrue(selected(base().getDp().getDatas(), "1003"));
		RoleModule rm = (RoleModule) bo(RoleModuleBO.class);
		RolePurview rp = (RolePurview) bo(RolePurviewBO.class);
		assertNotNull(rm.doFindByPk(new RoleModuleVO("1003", role)));
		assertEquals("T", rp.doFindByPk(new RolePurviewVO("1003", "DELBUTTON", role)).getPermData());

		assertEquals("targettree", run("/sys/rolemodule_doUnAuthorization.action", "param.roleCode", role,
				"param.menus", "1003"));
		// Revoking the menu also deletes its purview row, so both lookups return null.
		assertNull(rm.doFindByPk(new RoleModuleVO("1003", role)));
		assertNull(rp.doFindByPk(new RolePurviewVO("1003", "DELBUTTON", role)));

		// 权限值多于权限代码: 多出的值不分配
		assertEquals("targettree", run("/sys/rolemodule_doAuthorization.action", "param.roleCode", role,
				"param.menus", "1003", "param.permDatas", "F,T", "param.permNames", "DELBUTTON"));
		// With "F,T" against the single name "DELBUTTON", the first value "F" is stored.
		assertEquals("F", rp.doFindByPk(new RolePurviewVO("1003", "DELBUTTON", role)).getPermData());
	}

	@Test
	public void grantorOtherThanSuperGivesOnlyItsOwnMenusAndPermissionsOrNarrower() throws Exception {
		// own is the grantor's role and holds menu "1018" with ORGSELECT value "C"; role and oper
		// are fresh targets.
		String grantor = code("op"), own = code("r"), role = code("r"), oper = code("op");
		((RoleModule) bo(RoleModuleBO.class)).doCreate(new RoleModuleVO("1018", own));
		RolePurview rp = (RolePurview) bo(RolePurviewBO.class);
		rp.doCreate(new RolePurviewVO("1018", "ORGSELECT", own, "C"));
		((OperRole) bo(OperRoleBO.class)).doCreate(new OperRoleVO(grantor, own));
		login(grantor);

		// Index 7 holds the permDatas value, which is replaced with "D" before the second run.
		String[] grant = { "param.roleCode", role, "param.menus", "1018", "param.permNames", "ORGSELECT",
				"param.permDatas", "A" };
		// Granting "A" leaves no purview row for the target role, while "D" below is stored.
		run("/sys/rolemodule_doAuthorization.action", grant);
		assertNull(rp.doFindByPk(new RolePurviewVO("1018", "ORGSELECT", role)));
		grant[7] = "D";
		run("/sys/rolemodule_doAuthorization.action", grant);
		assertEquals("D", rp.doFindByPk(new RolePurviewVO("1018", "ORGSELECT", role)).getPermData());

		// Menu "1001" is not held by the grantor, so neither the role grant nor the operator grant
		// writes a module row.
		run("/sys/rolemodule_doAuthorization.action", "param.roleCode", role, "param.menus", "1001",
				"param.permNames", "", "param.permDatas", "");
		assertNull(((RoleModule) bo(RoleModuleBO.class)).doFindByPk(new RoleModuleVO("1001", role)));
		run("/sys/opermodule_doAuthorization.action", "param.operId", oper, "param.menus", "1001",
				"param.permNames", "", "param.permDatas", "", "param.useTimes", "-1");
		assertNull(((OperModule) bo(OperModuleBO.class)).doFindByPk(new OperModuleVO("1001", oper)));
	}

	@Test
	public void operatorIsGivenATemporaryGrantAndAnExpiredOneIsRemoved() throws Exception {
		String oper = code("op");
		OperModule om = (OperModule) bo(OperModuleBO.class);
		// Seeds an operator grant for "1001" with useTimes 0 before the new grant is posted.
		OperModuleVO expired = new OperModuleVO("1001", oper);
		expired.setUseTimes(0);
		om.doCreate(expired);

		// Granting "1003" also removes the useTimes-0 row for "1001": the tree no longer marks it
		// and its lookup returns null.
		assertEquals("targettree", run("/sys/opermodule_doAuthorization.action", "param.operId", oper,
				"param.menus", "1003", "param.permDatas", "F", "param.permNames", "DELBUTTON", "param.useTimes", "3",
				"param.startTime", "2000-01-01", "param.stopTime", "2999-12-31"));
		assertTrue(selected(base().getDp().getDatas(), "1003"));
		assertFalse(selected(base().getDp().getDatas(), "1001"));
		assertNull(om.doFindByPk(new OperModuleVO("1001", oper)));
		OperModuleVO grant = om.doFindByPk(new OperModuleVO("1003", oper));
		// useTimes and the stop time are stored from the request parameters.
		assertEquals(Integer.valueOf(3), grant.getUseTimes());
		assertNotNull(grant.getStopTime());
		OperPurview op = (OperPurview) bo(OperPurviewBO.class);
		assertEquals("F", op.doFindByPk(new OperPurviewVO("1003", oper, "DELBUTTON")).getPermData());

		assertEquals("targettree", run("/sys/opermodule_doUnAuthorization.action", "param.operId", oper,
				"param.menus", "1003"));
		assertNull(om.doFindByPk(new OperModuleVO("1003", oper)));
		assertNull(op.doFindByPk(new OperPurviewVO("1003", oper, "DELBUTTON")));
		run("/sys/opermodule_doAuthorization.action", "param.operId", oper, "param.menus", "1003",
				"param.permDatas", "T,F", "param.permNames", "DELBUTTON", "param.useTimes", "-1");
		// "T,F" against one name again keeps only the first value, "T".
		assertEquals("T", op.doFindByPk(new OperPurviewVO("1003", oper, "DELBUTTON")).getPermData());
		run("/sys/opermodule_doUnAuthorization.action", "param.operId", oper, "param.menus", "1003");

		// An unparseable startTime makes the action return "input", and no module row is written
		// for "1003".
		assertEquals("input", run("/sys/opermodule_doAuthorization.action", "param.operId", oper, "param.menus", "1003",
				"param.startTime", "2026-13-45x"));
		assertNull(om.doFindByPk(new OperModuleVO("1003", oper)));
	}
}
