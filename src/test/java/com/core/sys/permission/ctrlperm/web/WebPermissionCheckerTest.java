package com.core.sys.permission.ctrlperm.web;

import static org.junit.Assert.*;

import com.core.sys.TestBase;
import com.core.sys.module.control.Module;
import com.core.sys.module.control.ModuleBO;
import com.core.sys.module.persistent.ModuleVO;
import com.core.sys.permission.modulepermrela.control.ModulePermRela;
import com.core.sys.permission.modulepermrela.control.ModulePermRelaBO;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaVO;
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

import org.junit.Test;

public class WebPermissionCheckerTest extends TestBase {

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
		assertEquals(m, checker.getModuleCodeByURI(uri));
		assertNull(checker.getModuleCodeByURI(uri + "x"));
		assertTrue(checker.checkCNCPermission(allowed, "DELBUTTON", m));
		assertFalse(checker.checkCNCPermission(denied, "DELBUTTON", m));
		assertFalse(checker.checkCNCPermission(temp, "DELBUTTON", m));
		assertTrue(checker.checkCNCPermission(code("op"), "DELBUTTON", m));
		assertTrue(checker.checkCNCPermission(denied, "ORGSELECT", m));
		// 返回 true 表示菜单不可用
		assertFalse(checker.checkUserMenuse(m, allowed, null));
		assertTrue(checker.checkUserMenuse(m, temp, null));
	}
}
