/*
 * Runs the operator, role and role-group actions as "super", switching logins to check what an
 * operator sees on the main page. Menus come from role grants: an operator with no roles gets
 * none, and one whose role holds module "1001" gets one. The tests also check that a password
 * change needs the right old password, that deleting one operator keeps another operator's role
 * row, and that a role group can't be deleted while a role is linked to it.
 */
package com.core.sys.web;

import static org.junit.Assert.*;

import com.core.jop.common.utils.i18n.I18nMessage;
import com.core.sys.ActionTestBase;
import com.core.sys.permission.rolemodule.control.RoleModule;
import com.core.sys.permission.rolemodule.control.RoleModuleBO;
import com.core.sys.permission.rolemodule.persistent.RoleModuleVO;
import com.core.sys.user.operator.control.Operator;
import com.core.sys.user.operator.control.OperatorBO;
import com.core.sys.user.operrole.control.OperRole;
import com.core.sys.user.operrole.control.OperRoleBO;
import com.core.sys.user.operrole.persistent.OperRoleVO;
import com.core.sys.user.role.control.Role;
import com.core.sys.user.role.control.RoleBO;
import com.core.sys.user.role.web.RoleAction;
import com.core.sys.user.role.web.RoleForm;
import com.core.sys.user.rolegroup.control.RoleGroup;
import com.core.sys.user.rolegroup.control.RoleGroupBO;
import com.core.sys.util.Endecrypt;

import org.junit.Before;
import org.junit.Test;

public class UserActionsTest extends ActionTestBase {

	private static final String SAVED = I18nMessage.getPublicString("msgSaveSuccess");

	@Before
	public void superLoggedIn() {
		login("super");
	}

	/**
	 * Saves a new role in the given group and returns its fresh code; the test fails unless the
	 * action returns "content".
	 */
	private String saveRole(String group) throws Exception {
		String role = code("r");
		assertEquals("content", run("/sys/role_doSave.action", "isNew", "true", "form.roleCode", role,
				"form.roleName", "R", "form.groupCode", group));
		return role;
	}

	@Test
	public void operatorIsSavedWithRolesListedAndChangesPasswordOnlyWithTheRightOldOne() throws Exception {
		// other is oper with "0" appended and later receives the same role.
		String oper = code("op"), role = saveRole("admin"), other = oper + "0";
		login(oper);
		run("/sys/login_doMain.action");
		// Before any grant this operator has no menus.
		assertTrue(((LoginAction) action).getMenus().isEmpty());
		login("super");
		RoleModuleVO grant = new RoleModuleVO("1001", role);
		((RoleModule) bo(RoleModuleBO.class)).doCreate(grant);
		// _selectitem assigns the listed roles to the new operator, and form.pssword sets its
		// first password, "old".
		assertEquals("content", run("/sys/operator_doSave.action", "isNew", "true", "form.operId", oper,
				"form.operName", "O", "form.orgCode", "1", "form.pssword", "old", "param._selectitem", role));
		assertEquals(SAVED, base().getResultmsg());
		assertNotNull(((OperRole) bo(OperRoleBO.class)).doFindByPk(new OperRoleVO(oper, role)));
		login(oper);
		run("/sys/login_doMain.action");
		assertEquals(1, ((LoginAction) action).getMenus().size());
		login("super");
		assertEquals("list", run("/sys/operator_doList.action", "param._ski_operId", oper));
		assertEquals(1, base().getDp().getDatas().size());
		run("/sys/operator_doSave.action", "isNew", "true", "form.operId", other, "form.operName", "O",
				"form.orgCode", "1", "form.pssword", "pw", "param._selectitem", role);

		login(oper);
		// A wrong old password keeps the changepwd page with an error; the right one saves the new
		// password.
		assertEquals("changepwd", run("/sys/operator_changepwd.action", "form.pssword", "wrong", "param.pwd", "new"));
		assertEquals("原密码不正确！", base().getResultmsg());
		run("/sys/operator_changepwd.action", "form.pssword", "old", "param.pwd", "new");
		assertEquals(SAVED, base().getResultmsg());
		Operator operator = (Operator) bo(OperatorBO.class);
		// The stored password is compared with the 3DES encryption of "new", so it is kept in
		// encrypted form.
		assertEquals(new Endecrypt().get3DESEncrypt("new", "DES_KEY_PLACEHOLDER"), operator.doFindByPk(oper).getPssword());

		login("super");
		// Deleting oper leaves the operator-role row of other untouched.
		assertEquals("list", run("/sys/operator_doDelete.action", "param._selectitem", oper));
		assertNull(operator.doFindByPk(oper));
		assertNotNull(((OperRole) bo(OperRoleBO.class)).doFindByPk(new OperRoleVO(other, role)));
	}

	@Test
	public void roleIsSavedInItsGroupAndGivenToAnOperator() throws Exception {
		String role = saveRole("admin"), oper = code("op"), group = code("g");
		assertEquals("R", ((Role) bo(RoleBO.class)).doFindByPk(role).getRoleName());
		run("/sys/rolegroup_doSave.action", "isNew", "true", "form.groupCode", group, "form.groupName", "G");
		// A second save of the same role code in another group is refused, and the role stays in
		// "admin".
		run("/sys/role_doSave.action", "isNew", "true", "form.roleCode", role, "form.roleName", "again",
				"form.groupCode", group);
		assertEquals(I18nMessage.getPublicString("msgDuplicatePk"), base().getResultmsg());
		assertEquals("admin", ((RoleGroup) bo(RoleGroupBO.class)).doFindGroupByRole(role).getGroupCode());
		((RoleModule) bo(RoleModuleBO.class)).doCreate(new RoleModuleVO("1001", role));
		login(oper);
		run("/sys/login_doMain.action");
		login("super");
		assertEquals("content", run("/sys/role_doEdit.action", "param._pk", role));
		assertEquals("admin", ((RoleAction) action).getRoleGroupCode());
		assertEquals("R", ((RoleForm) base().getForm()).getRoleName());

		// doSaveOperRole assigns the selected roles to operId and lists the roles again with the
		// assigned ones marked.
		assertEquals("list", run("/sys/role_doSaveOperRole.action", "operId", oper, "param._selectitem", role));
		assertNotNull(((OperRole) bo(OperRoleBO.class)).doFindByPk(new OperRoleVO(oper, role)));
		boolean selected = false;
		for (Object row : base().getDp().getDatas())
			selected |= role.equals(((RoleForm) row).getRoleCode()) && ((RoleForm) row).getSelected();
		assertTrue(selected);
		login(oper);
		run("/sys/login_doMain.action");
		// Now that the role holds "1001", the operator sees one menu.
		assertEquals(1, ((LoginAction) action).getMenus().size());
	}

	@Test
	public void roleGroupDeleteIsRefusedWhileRolesAreLinked() throws Exception {
		String linked = code("g"), empty = code("g");
		assertEquals("content", run("/sys/rolegroup_doSave.action", "isNew", "true", "form.groupCode", linked,
				"form.groupName", "G"));
		run("/sys/rolegroup_doSave.action", "isNew", "true", "form.groupCode", empty, "form.groupName", "E");
		saveRole(linked);

		// The group that has a role linked is refused; the empty group is deleted.
		assertEquals("list", run("/sys/rolegroup_doDelete.action", "param._selectitem", linked));
		assertEquals("已有角色与该角色组关联, 不能删除该角色组！", base().getResultmsg());
		RoleGroup group = (RoleGroup) bo(RoleGroupBO.class);
		assertNotNull(group.doFindByPk(linked));
		run("/sys/rolegroup_doDelete.action", "param._selectitem", empty);
		assertEquals("角色组删除成功！", base().getResultmsg());
		assertNull(group.doFindByPk(empty));
	}
}
