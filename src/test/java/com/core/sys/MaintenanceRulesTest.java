/*
 * Exercises the rules for organisations, modules, role groups and permissions through BOFactory.
 * Each test adds its own rows under unique codes beside the seeded data. A refusal shows up either
 * as a BusinessException code or as a return value such as "hasRela", "hasSub", "" or false. A
 * failed call must leave none of its earlier writes behind.
 */
package com.core.sys;

import static org.junit.Assert.*;

import com.core.jop.common.utils.i18n.I18nMessage;
import com.core.jop.exception.BusinessException;
import com.core.sys.module.control.Module;
import com.core.sys.module.control.ModuleBO;
import com.core.sys.module.persistent.ModuleVO;
import com.core.sys.org.control.Org;
import com.core.sys.org.control.OrgBO;
import com.core.sys.org.persistent.OrgVO;
import com.core.sys.org.web.OrgAction;
import com.core.sys.org.web.OrgForm;
import com.core.sys.org.web.handle.OrgHandle;
import com.core.sys.permission.ctrlperm.control.CtrlPerm;
import com.core.sys.permission.ctrlperm.control.CtrlPermBO;
import com.core.sys.permission.rolemodule.control.RoleModule;
import com.core.sys.permission.rolemodule.control.RoleModuleBO;
import com.core.sys.permission.rolemodule.persistent.RoleModuleVO;
import com.core.sys.user.rolegroup.control.RoleGroup;
import com.core.sys.user.rolegroup.control.RoleGroupBO;

import org.junit.Test;

/**
 * The maintenance rules of the business objects, called through BOFactory as the actions call them,
 * on the seeded data (root organisation "1", module tree 1 / 10 / 1001..1018, role group "admin"
 * holding role "super", permission ORGSELECT with details linked to module 1018).
 */
public class MaintenanceRulesTest extends TestBase {

	/**
	 * Builds a module named after its own code. The type is left unset unless a test sets it.
	 */
	private static ModuleVO module(String code, String parent) {
		ModuleVO vo = new ModuleVO();
		vo.setModuleCode(code);
		vo.setModuleName(code);
		vo.setParentCode(parent);
		return vo;
	}

	@Test
	public void secondRootOrganisationIsRefused() throws Exception {
		// No parent code is given, so this would be a second root beside the seeded "1". SYS-141
		// refuses it, and nothing is stored.
		OrgVO vo = new OrgVO();
		vo.setOrgCode(code("org"));
		vo.setOrgName("second root");
		try {
			((Org) bo(OrgBO.class)).doCreate(vo);
			fail();
		} catch (BusinessException e) {
			assertEquals("SYS-141", e.getCode());
		}
		assertNull(((Org) bo(OrgBO.class)).doFindByPk(vo.getOrgCode()));

		// 新增的组织代码已存在: 不覆盖原组织
		OrgAction action = new OrgAction();
		// Goes through the handle as the web layer does. A new organisation with the existing code
		// "1" ends with the duplicate-key message, and the seeded name stays unchanged.
		action.setIsNew(true);
		((OrgForm) action.getForm()).setOrgCode("1");
		((OrgForm) action.getForm()).setOrgName("overwritten");
		OrgHandle handle = new OrgHandle(action);
		handle.setOrg((Org) bo(OrgBO.class));
		handle.save();
		assertEquals(I18nMessage.getPublicString("msgDuplicatePk"), action.getResultmsg());
		assertEquals("总部", ((Org) bo(OrgBO.class)).doFindByPk("1").getOrgName());
	}

	@Test
	public void moduleTypeFollowsParentAndDeleteIsRefusedForLinksAndChildren() throws Exception {
		Module module = (Module) bo(ModuleBO.class);
		// A module under "10" is created with type "3". Adding a child under it gives the child
		// "3" and changes the parent to "2".
		ModuleVO menu = module.doCreateWithOneRoot(module(code("m"), "10"));
		assertEquals("3", menu.getModuleType());
		ModuleVO child = module.doCreateWithOneRoot(module(code("m"), menu.getModuleCode()));
		assertEquals("3", child.getModuleType());
		assertEquals("2", module.doFindByPk(menu.getModuleCode()).getModuleType());
		// A module with parent "-1" and type "0" must be refused with SYS-121.
		ModuleVO root = module(code("m"), "-1");
		root.setModuleType("0");
		try {
			module.doCreateWithOneRoot(root);
			fail();
		} catch (BusinessException e) {
			assertEquals("SYS-121", e.getCode());
		}

		// Removal returns the reason for a refusal. Module 1018 is linked to permission details,
		// giving "hasRela". The new menu still has a child, giving "hasSub". The leaf child is
		// removed and "" comes back.
		assertEquals("hasRela", module.doRemoveByPK("1018"));
		assertEquals("hasSub", module.doRemoveByPK(menu.getModuleCode()));
		assertEquals("", module.doRemoveByPK(child.getModuleCode()));
		assertNull(module.doFindByPk(child.getModuleCode()));
	}

	@Test
	public void failedCallLeavesNothingWritten() throws Exception {
		Module module = (Module) bo(ModuleBO.class);
		// The second create uses the menu's own code as both key and parent. The parent's type
		// changes first, and then the duplicate key fails the create. The parent must still be "3"
		// afterwards, so that first write was undone as well.
		ModuleVO menu = module.doCreateWithOneRoot(module(code("m"), "10"));
		try {
			// the parent becomes a branch ("2"), then the duplicate key fails the create
			module.doCreateWithOneRoot(module(menu.getModuleCode(), menu.getModuleCode()));
			fail();
		} catch (Exception expected) {
		}
		assertEquals("3", module.doFindByPk(menu.getModuleCode()).getModuleType());
	}

	@Test
	public void linkedRoleGroupAndDetailedPermissionAreKept() throws Exception {
		// The seeded "admin" group holds role "super", so its removal returns false and the group
		// stays. ORGSELECT still has details, so its removal gives "hasSub".
		assertFalse(((RoleGroup) bo(RoleGroupBO.class)).doRemoveByPK("admin"));
		assertNotNull(((RoleGroup) bo(RoleGroupBO.class)).doFindByPk("admin"));
		assertEquals("hasSub", ((CtrlPerm) bo(CtrlPermBO.class)).doRemoveByPK("ORGSELECT"));
	}

	@Test
	public void compositeKeyRowIsFoundByVO() throws Exception {
		// RoleModuleVO carries the two-part key. doFindByPk takes the whole VO and returns null
		// for a key with no row.
		RoleModuleVO key = new RoleModuleVO();
		key.setRoleCode("super");
		key.setModuleCode("1001");
		assertNotNull(((RoleModule) bo(RoleModuleBO.class)).doFindByPk(key));
		key.setModuleCode("no-such-module");
		assertNull(((RoleModule) bo(RoleModuleBO.class)).doFindByPk(key));
	}
}
