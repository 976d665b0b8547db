/*
 * Links one new permission to one menu through a module–permission relation, a role–module row, a
 * role–permission row with data T and an operator–role row. It then checks that doCheckPermission
 * and doCheckURIPermission pass for the operator holding the role and fail for another operator.
 * super passes without any grant of its own. The test ends with the permission list queries and
 * the ORGSELECT detail count.
 */
package com.core.sys.permission.ctrlperm.control;

import static org.junit.Assert.*;

import com.core.sys.TestBase;
import com.core.sys.module.control.Module;
import com.core.sys.module.control.ModuleBO;
import com.core.sys.module.persistent.ModuleVO;
import com.core.sys.permission.ctrlperm.persistent.CtrlPermDBParam;
import com.core.sys.permission.ctrlperm.persistent.CtrlPermVO;
import com.core.sys.permission.modulepermrela.control.ModulePermRela;
import com.core.sys.permission.modulepermrela.control.ModulePermRelaBO;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaVO;
import com.core.sys.permission.permdetail.control.PermDetail;
import com.core.sys.permission.permdetail.control.PermDetailBO;
import com.core.sys.permission.rolemodule.control.RoleModule;
import com.core.sys.permission.rolemodule.control.RoleModuleBO;
import com.core.sys.permission.rolemodule.persistent.RoleModuleVO;
import com.core.sys.permission.rolepurview.control.RolePurview;
import com.core.sys.permission.rolepurview.control.RolePurviewBO;
import com.core.sys.permission.rolepurview.persistent.RolePurviewVO;
import com.core.sys.user.operrole.control.OperRole;
import com.core.sys.user.operrole.control.OperRoleBO;
import com.core.sys.user.operrole.persistent.OperRoleVO;

import org.junit.Test;

public class CtrlPermBOTest extends TestBase {

	@Test
	public void grantedOperatorPassesPermissionAndUriChecksAndOthersFail() throws Exception {
		// granted and other both come from code("op") and must differ, or the negative checks
		// prove nothing.
		String uri = "/sys/x" + code("") + ".action", role = code("r"), granted = code("op"), other = code("op");
		ModuleVO menu = new ModuleVO(code("m"));
		menu.setParentCode("10");
		menu.setModuleUri(uri);
		((Module) bo(ModuleBO.class)).doCreate(menu);
		String perm = code("P");
		CtrlPermVO pvo = new CtrlPermVO();
		pvo.setPermCode(perm);
		pvo.setPermTypeCode("0");
		CtrlPerm bo = (CtrlPerm) bo(CtrlPermBO.class);
		bo.doCreate(pvo);
		((ModulePermRela) bo(ModulePermRelaBO.class)).doCreate(new ModulePermRelaVO(menu.getModuleCode(), perm));
		((RoleModule) bo(RoleModuleBO.class)).doCreate(new RoleModuleVO(menu.getModuleCode(), role));
		((RolePurview) bo(RolePurviewBO.class)).doCreate(new RolePurviewVO(menu.getModuleCode(), perm, role, "T"));
		((OperRole) bo(OperRoleBO.class)).doCreate(new OperRoleVO(granted, role));

		// The grant reaches the operator only through the role, so the OperRole row is what
		// separates granted from other.
		assertTrue(bo.doCheckPermission(granted, perm));
		assertFalse(bo.doCheckPermission(other, perm));
		// super passes even though no row in this test names it.
		assertTrue(bo.doCheckPermission("super", perm));
		// The URI check maps the URI to the menu created above and applies the same role grant.
		assertTrue(bo.doCheckURIPermission(granted, uri));
		assertFalse(bo.doCheckURIPermission(other, uri));

		// contains compares the loaded rows with pvo through CtrlPermVO.equals.
		assertTrue(bo.doQueryAllPerms(new CtrlPermDBParam()).getDatas().contains(pvo));
		// A query by the menu alone, with a null permission code, still includes the linked
		// permission.
		assertTrue(bo.doQueryPermsWithSetted(new ModulePermRelaVO(menu.getModuleCode(), null)).contains(pvo));
		// The ORGSELECT detail count is fixed at 4, so any added or removed detail value breaks
		// this assertion.
		assertEquals(4, ((PermDetail) bo(PermDetailBO.class)).doQueryAllPermDtls(orgselect()).getRowCount());
	}

	/**
	 * Parameter that matches the ORGSELECT permission code exactly.
	 */
	private static CtrlPermDBParam orgselect() {
		CtrlPermDBParam param = new CtrlPermDBParam();
		param.set_se_permCode("ORGSELECT");
		return param;
	}
}
