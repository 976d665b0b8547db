/*
 * Checks, through business objects built by BOFactory on the test database, three behaviours.
 * Creates, updates and removes of managed objects must write management-log rows for both success
 * and failure. Authorised menus must stay cached until RoleModuleCacheInterceptor.removeCache is
 * called. EJB mode must give the same rows and logs as direct mode. Each check finds its log rows
 * by the unique code the test made, so rows from other tests do not interfere.
 */
package com.core.sys;

import static org.junit.Assert.*;

import com.core.jop.infrastructure.config.CoreConfigInfo;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.jop.infrastructure.sysadmin.BusinessLog;
import com.core.jop.ui.User;
import com.core.sys.commoncontrol.CommonControl;
import com.core.sys.commoncontrol.CommonControlBO;
import com.core.sys.function.businesslog.managelog.control.Managelog;
import com.core.sys.function.businesslog.managelog.control.ManagelogBO;
import com.core.sys.function.businesslog.managelog.persistent.ManagelogDBParam;
import com.core.sys.function.businesslog.managelog.persistent.ManagelogVO;
import com.core.sys.interceptor.RoleModuleCacheInterceptor;
import com.core.sys.module.persistent.ModuleVO;
import com.core.sys.org.control.Org;
import com.core.sys.org.control.OrgBO;
import com.core.sys.org.persistent.OrgVO;
import com.core.sys.permission.rolemodule.control.RoleModule;
import com.core.sys.permission.rolemodule.control.RoleModuleBO;
import com.core.sys.permission.rolemodule.persistent.RoleModuleVO;
import com.core.sys.permission.support.SupportMenu;
import com.core.sys.user.operator.control.Operator;
import com.core.sys.user.operator.control.OperatorBO;
import com.core.sys.ui.component.DefaultCode2Name;
import com.core.sys.user.operator.persistent.OperatorDBParam;
import com.core.sys.user.operator.persistent.OperatorVO;
import com.core.sys.user.operator.web.OperatorForm;
import com.core.sys.user.operfavor.control.OperFavor;
import com.core.sys.user.operfavor.control.OperFavorBO;
import com.core.sys.user.operfavor.persistent.OperFavorVO;
import com.core.sys.user.operrole.control.OperRole;
import com.core.sys.user.operrole.control.OperRoleBO;
import com.core.sys.user.operrole.persistent.OperRoleVO;
import com.core.sys.user.role.control.Role;
import com.core.sys.user.role.control.RoleBO;
import com.core.sys.user.role.persistent.RoleVO;
import com.opensymphony.xwork2.ActionContext;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/**
 * The interceptors that BOFactory and ProxyFactory put in front of the business objects: the
 * management log, the role-module cache and EJB mode.
 */
public class InterceptorsTest extends TestBase {

	/** The management-log rows whose data mentions the code. */
	private static List logs(String code) throws Exception {
		// Loads the management-log rows and keeps those whose oprdata contains the code as a
		// substring. Codes from code() are unique, so the matches are this test's rows, in the
		// order the query returns them.
		ManagelogDBParam param = new ManagelogDBParam();
		param.setQueryAll(true);
		List rows = new ArrayList();
		for (Iterator it = ((Managelog) bo(ManagelogBO.class)).doQuery(param).getDatas().iterator(); it.hasNext();) {
			ManagelogVO row = (ManagelogVO) it.next();
			if (row.getOprdata() != null && row.getOprdata().indexOf(code) >= 0)
				rows.add(row);
		}
		return rows;
	}

	@Test
	public void writesOfManagedObjectsAreLogged() throws Exception {
		Operator operator = (Operator) bo(OperatorBO.class);
		OperatorVO oper = new OperatorVO();
		oper.setOperId(code("log"));
		oper.setOrgCode("1");
		oper.setPssword("pw");
		// The first create succeeds, and the second with the same key must throw. Both attempts
		// are logged, the success first.
		operator.doCreate(oper);
		try {
			operator.doCreate(oper);
			fail("duplicate key");
		} catch (Exception expected) {
		}
		List rows = logs(oper.getOperId());
		assertEquals(2, rows.size());
		ManagelogVO ok = (ManagelogVO) rows.get(0), failed = (ManagelogVO) rows.get(1);
		// "super" is the operator of the inner user that bo() builds with.
		assertEquals("super", ok.getOprcode());
		assertEquals(BusinessLog.ACTION_CREATE, ok.getOpraction());
		assertEquals(BusinessLog.STATE_SUCCESS, ok.getOprstate());
		// The failed attempt is recorded with STATE_FAIL and a cause rather than being dropped.
		assertEquals(BusinessLog.STATE_FAIL, failed.getOprstate());
		assertNotNull(failed.getFailcause());

		Org org = (Org) bo(OrgBO.class);
		OrgVO vo = new OrgVO();
		vo.setOrgCode(code("org"));
		vo.setParentOrgCode("1");
		vo.setOrgTypeCode("4");
		// the four-argument save calls the BO's own doCreate and doUpdate: logged once each
		org.doCreate(vo, true, null, null);
		vo.setOrgName("renamed");
		org.doCreate(vo, false, null, null);
		org.doRemoveByPK(vo.getOrgCode());
		// Removing the already-removed organisation again adds no row. The count is three: one
		// create, one update and one remove, the last with type "ORG".
		org.doRemoveByPK(vo.getOrgCode());
		rows = logs(vo.getOrgCode());
		assertEquals(3, rows.size());
		assertEquals(BusinessLog.ACTION_REMOVE, ((ManagelogVO) rows.get(2)).getOpraction());
		assertEquals("ORG", ((ManagelogVO) rows.get(2)).getOprtype());

		// The favourite is removed through a new VO built from the same two key values. Both
		// writes are logged under the OPERFAVOR type.
		OperFavorVO favor = new OperFavorVO("1002", code("fav"));
		((OperFavor) bo(OperFavorBO.class)).doCreate(favor);
		((OperFavor) bo(OperFavorBO.class)).doRemoveByPK(new OperFavorVO("1002", favor.getOperId()));
		rows = logs(favor.getOperId());
		assertEquals(2, rows.size());
		assertEquals("OPERFAVOR", ((ManagelogVO) rows.get(1)).getOprtype());

		Role role = (Role) bo(RoleBO.class);
		RoleVO rvo = new RoleVO(code("role"));
		role.doCreate(rvo);
		role.doRemoveByVO(rvo);
		// Removal by VO is logged like removal by key, so the count is one create plus one remove.
		assertEquals(2, logs(rvo.getRoleCode()).size());

		// 无法判断要删除的数据是否存在(没有 CommonControlVO 类)时仍然删除
		role.doCreate(rvo);
		// The generic control is pointed at RoleVO and must actually delete the role row recreated
		// just above.
		CommonControl common = (CommonControl) bo(CommonControlBO.class);
		common.setVoClass(RoleVO.class);
		common.doRemoveByPK(rvo.getRoleCode());
		assertNull(role.doFindByPk(rvo.getRoleCode()));
	}

	@Test
	public void authorisedMenusAreCachedUntilRemoveCache() throws Exception {
		// Builds the chain operator, role, module 1001, so this operator has exactly one
		// authorised menu.
		String operId = code("op"), roleCode = code("role");
		OperatorVO oper = new OperatorVO();
		oper.setOperId(operId);
		oper.setOrgCode("1");
		oper.setPssword("pw");
		((Operator) bo(OperatorBO.class)).doCreate(oper);
		((Role) bo(RoleBO.class)).doCreate(new RoleVO(roleCode));
		OperRoleVO link = new OperRoleVO();
		link.setOperId(operId);
		link.setRoleCode(roleCode);
		((OperRole) bo(OperRoleBO.class)).doCreate(link);
		RoleModule roleModule = (RoleModule) bo(RoleModuleBO.class);
		RoleModuleVO grant = new RoleModuleVO();
		grant.setRoleCode(roleCode);
		grant.setModuleCode("1001");
		roleModule.doCreate(grant);

		// SupportMenu is run inside an ActionContext whose session holds the User, as it would be
		// during a request.
		User user = new User();
		user.setOprcode(operId);
		Map session = new HashMap();
		session.put("USER", user);
		Map context = new HashMap();
		context.put(ActionContext.SESSION, session);
		ActionContext.setContext(new ActionContext(context));
		SupportMenu menus = new SupportMenu();
		DataPackage first = menus.getAllAuthorizedMenus(operId);
		assertEquals(1, first.getDatas().size());
		// The grant VO is reused with another module code, adding a second grant to the same role.
		grant.setModuleCode("1002");
		roleModule.doCreate(grant);
		// After the second grant the very same DataPackage instance comes back, so the first
		// result is served from the cache.
		assertSame(first, menus.getAllAuthorizedMenus(operId));
		// Clearing the cache makes the next call read again and see both modules.
		RoleModuleCacheInterceptor.removeCache();
		List codes = new ArrayList();
		for (Object row : menus.getAllAuthorizedMenus(operId).getDatas())
			codes.add(((ModuleVO) row).getModuleCode());
		assertTrue(codes.contains("1001") && codes.contains("1002"));
	}

	@Test
	public void ejbModeGivesTheSameResults() throws Exception {
		RoleVO vo = new RoleVO(code("ejb"));
		OperatorVO oper = new OperatorVO();
		oper.setOperId(code("ejb"));
		oper.setOrgCode("1");
		oper.setPssword("pw");
		OperatorForm form = new OperatorForm();
		form.setOperId(oper.getOperId());
		OperatorDBParam selected = new OperatorDBParam();
		// A role code longer than the database accepts, so the four-argument operator create must
		// fail.
		selected.set_selectitem(new String[] { "r234567890123456789012345678901234567890" });
		// EJBFLAG is global. The finally block resets it so that later tests run in direct mode.
		CoreConfigInfo.EJBFLAG = true;
		try {
			((Role) bo(RoleBO.class)).doCreate(vo);
			// A create and a find through the EJB route still see the same row.
			assertEquals(vo.getRoleCode(), ((Role) bo(RoleBO.class)).doFindByPk(vo.getRoleCode()).getRoleCode());
			// null arguments reach the bean
			assertEquals(2, new DefaultCode2Name().valueList("#OPER_STATE", "").size());
			try {
				((Operator) bo(OperatorBO.class)).doCreate(oper, form, selected, (Role) bo(RoleBO.class));
				fail("role code too long");
			} catch (InvocationTargetException e) {
				fail("wrapped: " + e);
			} catch (Exception expected) {
			}
		} finally {
			CoreConfigInfo.EJBFLAG = false;
		}
		// The role created in EJB mode persists and is logged once, as in direct mode.
		assertNotNull(((Role) bo(RoleBO.class)).doFindByPk(vo.getRoleCode()));
		assertEquals(1, logs(vo.getRoleCode()).size());
		// The failed operator create leaves no operator row, and its single log row carries the
		// failure cause.
		assertNull(((Operator) bo(OperatorBO.class)).doFindByPk(oper.getOperId()));
		List rows = logs(oper.getOperId());
		assertEquals(1, rows.size());
		assertNotNull(((ManagelogVO) rows.get(0)).getFailcause());
	}
}
