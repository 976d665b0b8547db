/*
 * Exercises the save, list, tree, edit and delete actions of the module, organisation, permission,
 * permission-detail, login-log and last-use pages while logged in as "super". Saves are judged by
 * the resultmsg text: the bundle's save-success message, the duplicate-key message on a second
 * insert of the same key, and fixed messages when a delete is refused because of child rows or
 * links. After each action the test reads the row back through the matching business object to
 * confirm what was or wasn't written.
 */
package com.core.sys.web;

import static org.junit.Assert.*;

import com.core.jop.common.utils.i18n.I18nMessage;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.ActionTestBase;
import com.core.sys.function.loginlog.control.LoginLog;
import com.core.sys.function.loginlog.control.LoginLogBO;
import com.core.sys.function.loginlog.persistent.LoginLogVO;
import com.core.sys.module.control.Module;
import com.core.sys.module.control.ModuleBO;
import com.core.sys.module.web.ModuleForm;
import com.core.sys.org.control.Org;
import com.core.sys.org.control.OrgBO;
import com.core.sys.org.persistent.DepartinfoVO;
import com.core.sys.org.web.OrgAction;
import com.core.sys.permission.ctrlperm.control.CtrlPerm;
import com.core.sys.permission.ctrlperm.control.CtrlPermBO;
import com.core.sys.permission.ctrlperm.web.CtrlPermAction;
import com.core.sys.permission.modulepermrela.control.ModulePermRela;
import com.core.sys.permission.modulepermrela.control.ModulePermRelaBO;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaVO;
import com.core.sys.permission.permdetail.control.PermDetail;
import com.core.sys.permission.permdetail.control.PermDetailBO;
import com.core.sys.permission.permdetail.persistent.PermDetailVO;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;

public class MaintenanceActionsTest extends ActionTestBase {

	/**
	 * Loaded once from the public message bundle; resultmsg must equal this text exactly.
	 */
	private static final String SAVED = I18nMessage.getPublicString("msgSaveSuccess");

	private static final String DUPLICATE = I18nMessage.getPublicString("msgDuplicatePk");

	@Before
	public void superLoggedIn() {
		login("super");
	}

	/**
	 * Uses List.contains, so a match depends on the row class's equals.
	 */
	private boolean hasRow(DataPackage dp, Object row) {
		return dp.getDatas().contains(row);
	}

	@Test
	public void moduleSaveRefusesDuplicateAndDeleteRefusesChildrenAndLinks() throws Exception {
		String parent = code("m"), child = code("m");
		String save = "/sys/module_doSaveAndSetPerm.action";
		// isNew "true" makes the save an insert; the repeat insert with the same code is refused
		// and the stored name stays "P".
		assertEquals("content", run(save, "isNew", "true", "form.moduleCode", parent, "form.moduleName", "P",
				"form.parentCode", "10"));
		assertEquals(SAVED, base().getResultmsg());
		run(save, "isNew", "true", "form.moduleCode", parent, "form.moduleName", "again", "form.parentCode", "10");
		assertEquals(DUPLICATE, base().getResultmsg());
		assertEquals("P", ((Module) bo(ModuleBO.class)).doFindByPk(parent).getModuleName());

		// doNewSub takes the parent from the _se_parentCode filter and fills it into the new form.
		assertEquals("content", run("/sys/module_doNewSub.action", "param._se_parentCode", parent));
		assertEquals(parent, ((ModuleForm) base().getForm()).getParentCode());
		// _selectitem on this save names the permissions to link to the new module; the link to
		// DELBUTTON is then found as a relation row.
		run(save, "isNew", "true", "form.moduleCode", child, "form.moduleName", "C", "form.parentCode", parent,
				"param._selectitem", "DELBUTTON");
		assertNotNull(((ModulePermRela) bo(ModulePermRelaBO.class)).doFindByPk(new ModulePermRelaVO(child, "DELBUTTON")));

		assertEquals("tree", run("/sys/module_doTreeList.action"));
		assertTrue(hasRow(base().getDp(), ((Module) bo(ModuleBO.class)).doFindByPk(child)));
		// Neither delete succeeds: the parent still has a child, and the child is linked to
		// DELBUTTON, so the child row is still found afterwards.
		assertEquals("list", run("/sys/module_doDelete.action", "param._selectitem", parent));
		assertEquals("该菜单含有子菜单, 不能删除该菜单！", base().getResultmsg());
		run("/sys/module_doDelete.action", "param._selectitem", child);
		assertEquals("该菜单已与某些权限有关联, 不能删除该菜单！", base().getResultmsg());
		assertNotNull(((Module) bo(ModuleBO.class)).doFindByPk(child));
	}

	@Test
	public void organisationSaveRefusesDuplicateAndDeleteRefusesChildren() throws Exception {
		String dep = code("org"), sub = code("org");
		String save = "/sys/org_doSave.action";
		// The department type and zone area fields are sent with every org save below.
		String[] detail = { "depVO.departTypeCode", "1", "zoneVO.zoneArea", "1" };
		assertEquals("content", run(save, "isNew", "true", "form.orgCode", dep, "form.orgName", "D",
				"form.orgTypeCode", "1", "form.parentOrgCode", "1", detail[0], detail[1], detail[2], detail[3]));
		assertEquals(SAVED, base().getResultmsg());
		run(save, "isNew", "true", "form.orgCode", dep, "form.orgName", "again", "form.orgTypeCode", "1",
				"form.parentOrgCode", "1", detail[0], detail[1], detail[2], detail[3]);
		assertEquals(DUPLICATE, base().getResultmsg());
		run(save, "isNew", "true", "form.orgCode", sub, "form.orgName", "S", "form.orgTypeCode", "1",
				"form.parentOrgCode", dep, detail[0], detail[1], detail[2], detail[3]);

		// Filtering by parent returns only the sub org.
		assertEquals("list", run("/sys/org_doList.action", "param._se_parentOrgCode", dep));
		assertEquals(1, base().getDp().getDatas().size());
		assertEquals("tree", run("/sys/org_doTreeList.action"));
		// Order matters: the parent is refused while the sub org exists; once the sub org is
		// deleted the parent remains with its name "D".
		assertEquals("list", run("/sys/org_doDelete.action", "param._selectitem", dep));
		assertEquals("该组织存在下属组织, 不能删除该组织！", base().getResultmsg());
		run("/sys/org_doDelete.action", "param._selectitem", sub);
		assertEquals("组织删除成功！", base().getResultmsg());
		Org org = (Org) bo(OrgBO.class);
		assertNull(org.doFindByPk(sub));
		assertEquals("D", org.doFindByPk(dep).getOrgName());
		// This save has an empty parent code and no org name, and it ends in "businessError"
		// instead of "content".
		assertEquals("businessError", run(save, "isNew", "true", "form.orgCode", code("org"), "form.orgTypeCode", "1",
				"form.parentOrgCode", "", detail[0], detail[1], detail[2], detail[3]));

		// 无主键时编辑根组织, 带出根组织的部门信息
		DepartinfoVO rootDetail = new DepartinfoVO();
		// Department code "1" matches the org code "1" used as the parent in the saves above.
		rootDetail.setDepartCode("1");
		rootDetail.setDepartTypeCode("2");
		org.doSaveOrUpdate(rootDetail);
		// doEdit runs without a _pk, and the department type "2" saved just above shows up in the
		// action's depVO.
		assertEquals("content", run("/sys/org_doEdit.action"));
		assertEquals("2", ((OrgAction) action).getDepVO().getDepartTypeCode());
	}

	@Test
	public void permissionDeleteRefusedWhileItHasDetails() throws Exception {
		String perm = code("P");
		assertEquals("content", run("/sys/ctrlperm_doSave.action", "isNew", "true", "form.permCode", perm,
				"form.permName", "N"));
		assertEquals(SAVED, base().getResultmsg());
		assertEquals("tree", run("/sys/ctrlperm_doTreeList.action"));
		assertTrue(hasRow(((CtrlPermAction) action).getPermdp(), ((CtrlPerm) bo(CtrlPermBO.class)).doFindByPk(perm)));

		// "ORGSELECT" already has details, so its delete is refused; the new permission has none
		// and is removed.
		assertEquals("list", run("/sys/ctrlperm_doDelete.action", "param._selectitem", "ORGSELECT"));
		assertEquals("该权限含有相应的权限明细, 不能删除该权限！", base().getResultmsg());
		assertNotNull(((CtrlPerm) bo(CtrlPermBO.class)).doFindByPk("ORGSELECT"));
		run("/sys/ctrlperm_doDelete.action", "param._selectitem", perm);
		assertNull(((CtrlPerm) bo(CtrlPermBO.class)).doFindByPk(perm));
	}

	@Test
	public void genericPagesListNewSaveEditDelete() throws Exception {
		String perm = code("P");
		run("/sys/ctrlperm_doSave.action", "isNew", "true", "form.permCode", perm, "form.permName", "N");
		// doNew sets isNew; a successful save clears it and fills in the generated detailId.
		assertEquals("content", run("/sys/permdetail_doNew.action"));
		assertTrue(base().getIsNew());
		assertEquals("content", run("/sys/permdetail_doSave.action", "isNew", "true", "form.permCode", perm,
				"form.permData", "X"));
		assertFalse(base().getIsNew());
		assertNotNull(((PermDetailVO) base().getForm()).getDetailId());
		assertEquals("list", run("/sys/permdetail_doList.action", "param._se_permCode", perm));
		assertEquals(1, base().getDp().getDatas().size());
		// The key is generated, so it is read back from the list; it is passed as text to the
		// actions and parsed with Long.valueOf for lookups.
		String id = ((PermDetailVO) base().getDp().getDatas().get(0)).getDetailId().toString();

		assertEquals("content", run("/sys/permdetail_doEdit.action", "param._pk", id));
		assertEquals("X", ((PermDetailVO) base().getForm()).getPermData());
		// isNew "false" with the existing id turns the save into an update, changing permData from
		// "X" to "Y".
		run("/sys/permdetail_doSave.action", "isNew", "false", "form.detailId", id, "form.permCode", perm,
				"form.permData", "Y");
		PermDetail detail = (PermDetail) bo(PermDetailBO.class);
		assertEquals("Y", detail.doFindByPk(Long.valueOf(id)).getPermData());
		assertEquals("list", run("/sys/permdetail_doDelete.action", "param._selectitem", id));
		assertNull(detail.doFindByPk(Long.valueOf(id)));

		// The login-log row is created directly and then found by filtering the list on its
		// operator id.
		LoginLogVO log = new LoginLogVO();
		log.setOperId(code("op"));
		log.setLoginTime(new Date());
		((LoginLog) bo(LoginLogBO.class)).doCreate(log);
		assertEquals("list", run("/sys/loginlog_doList.action", "param._se_operId", log.getOperId()));
		assertEquals(1, base().getDp().getDatas().size());

		// The same parameters are posted twice: the first save succeeds and the second hits the
		// duplicate-key message.
		String[] lastUse = { "isNew", "true", "form.operId", log.getOperId(), "form.moduleCode", "1006", "form.rootCode", "10" };
		run("/sys/lastuse_doSave.action", lastUse);
		assertEquals(SAVED, base().getResultmsg());
		run("/sys/lastuse_doSave.action", lastUse);
		assertEquals(DUPLICATE, base().getResultmsg());
	}
}
