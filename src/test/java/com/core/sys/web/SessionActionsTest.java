/*
 * Covers the login and logout actions, the permission filter, the favourite-menu actions, the
 * picker's JSON output and the log-folder choice of the servlet context listener. Action results
 * are read from the session and the mock response. The filter is called directly with Spring mock
 * request, response and chain. The listener test changes a system property and may create a
 * folder, and it restores both in finally.
 */
package com.core.sys.web;

import static org.junit.Assert.*;

import com.core.jop.ui.User;
import com.core.jop.ui.filter.PermissionFilter;
import com.core.sys.ActionTestBase;
import com.core.sys.constant.SessionConstant;
import com.core.sys.function.loginlog.control.LoginLog;
import com.core.sys.function.loginlog.control.LoginLogBO;
import com.core.sys.permission.ctrlperm.web.WebPermissionChecker;
import com.core.sys.permission.rolemodule.control.RoleModule;
import com.core.sys.permission.rolemodule.control.RoleModuleBO;
import com.core.sys.permission.rolemodule.persistent.RoleModuleVO;
import com.core.sys.user.operfavor.control.OperFavor;
import com.core.sys.user.operfavor.control.OperFavorBO;
import com.core.sys.user.operfavor.persistent.OperFavorVO;
import com.core.sys.user.operrole.control.OperRole;
import com.core.sys.user.operrole.control.OperRoleBO;
import com.core.sys.user.operrole.persistent.OperRoleVO;

import java.io.File;
import java.util.List;

import javax.servlet.ServletContextEvent;

import org.junit.Test;
import org.springframework.mock.web.MockFilterChain;
import org.springframework.mock.web.MockFilterConfig;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockServletContext;

public class SessionActionsTest extends ActionTestBase {

	@Test
	public void wrongPasswordIsRefusedSuperLogsInAndLogoutStampsTheLog() throws Exception {
		// A wrong password returns "login" and leaves no user in the session.
		assertEquals("login", run("/sys/login_doLogin.action", "operId", "super", "password", "wrong"));
		assertNull(session("USER"));

		assertEquals("main", run("/sys/login_doLogin.action", "operId", "super", "password", "super"));
		assertEquals("super", ((User) session("USER")).getOprcode());
		assertTrue(session(SessionConstant.SESSION_ATTRIBUTE_USERFAVOR) instanceof List);
		// Login stores the id of a new login-log row; that row's logout time stays null until
		// doLogout fills it.
		Long logId = (Long) session(SessionConstant.SESSION_ATTRIBUTE_LOGINLOGID);
		LoginLog log = (LoginLog) bo(LoginLogBO.class);
		assertNull(log.doFindByPk(logId).getLogoutTime());

		assertEquals("success", run("/sys/login_doMain.action"));
		assertFalse(((LoginAction) action).getMenus().isEmpty());
		assertEquals("logout", run("/sys/login_doLogout.action"));
		assertNotNull(log.doFindByPk(logId).getLogoutTime());
		assertNull(session("USER"));
	}

	/**
	 * MockFilterChain only records a request when the filter passes it on, so a non-null
	 * getRequest() means it got through; passes gives the expected outcome.
	 */
	private MockHttpServletResponse filter(PermissionFilter filter, MockHttpServletRequest req, boolean passes)
			throws Exception {
		MockHttpServletResponse resp = new MockHttpServletResponse();
		MockFilterChain chain = new MockFilterChain();
		filter.doFilter(req, resp, chain);
		assertEquals(passes, chain.getRequest() != null);
		return resp;
	}

	@Test
	public void permissionFilterSendsToLoginAndRefusesAModuleWithoutAGrant() throws Exception {
		PermissionFilter filter = new PermissionFilter();
		MockFilterConfig config = new MockFilterConfig();
		// The checker class is given to the filter by name as an init parameter.
		config.addInitParameter("checker", WebPermissionChecker.class.getName());
		filter.init(config);
		MockHttpServletRequest req = new MockHttpServletRequest("GET", "/sys/module_doList.action");
		// Set explicitly because the mock constructor only sets the request URI.
		req.setServletPath("/sys/module_doList.action");
		// With no USER in the session the request is redirected to /login.jsp and never reaches
		// the chain.
		assertEquals("/login.jsp", filter(filter, req, false).getRedirectedUrl());

		String oper = code("op"), role = code("r");
		User user = new User();
		user.setOprcode(oper);
		req.getSession().setAttribute("USER", user);
		// A logged-in operator with no roles is refused with 403; after its role is granted
		// "1001", the same request passes with status 200.
		assertEquals(403, filter(filter, req, false).getStatus());

		((RoleModule) bo(RoleModuleBO.class)).doCreate(new RoleModuleVO("1001", role));
		((OperRole) bo(OperRoleBO.class)).doCreate(new OperRoleVO(oper, role));
		assertEquals(200, filter(filter, req, true).getStatus());
	}

	@Test
	public void favouriteIsSavedOnceThenRefused() throws Exception {
		String oper = code("op");
		login(oper);
		// doSaveMenue writes its reply to the response and returns null; the second save is
		// refused and the session list still holds one entry.
		assertNull(run("/sys/operfavor_doSaveMenue.action", "moduleCode", "1001"));
		assertEquals("菜单收藏成功!", response.getContentAsString().trim());
		assertNull(run("/sys/operfavor_doSaveMenue.action", "moduleCode", "1001"));
		assertEquals("菜单已经收藏!", response.getContentAsString().trim());
		assertEquals(1, ((List) session(SessionConstant.SESSION_ATTRIBUTE_USERFAVOR)).size());
		assertNotNull(((OperFavor) bo(OperFavorBO.class)).doFindByPk(new OperFavorVO("1001", oper)));

		assertEquals("list", run("/sys/operfavor_doList.action", "param._ski_operId", oper));
		assertEquals(1, base().getDp().getDatas().size());
		// The delete key joins the module code and the operator id with "|"; deleting also empties
		// the session favourite list.
		run("/sys/operfavor_doDelete.action", "param._selectitem", "1001|" + oper);
		assertTrue(((List) session(SessionConstant.SESSION_ATTRIBUTE_USERFAVOR)).isEmpty());
	}

	@Test
	public void pickerAnswersJsonForADictionaryGroup() throws Exception {
		login("super");
		// The JSON must report rowCount 2 whether or not the condition and dt parameters are sent.
		assertNull(run("/sys/picker_doList.action", "definition", "OPER_STATE", "condition", "", "dt", ""));
		String json = response.getContentAsString();
		assertTrue(json, json.contains("活动") && json.contains("\"rowCount\":2"));
		assertNull(run("/sys/picker_doList.action", "definition", "OPER_STATE"));
		assertTrue(response.getContentAsString().contains("\"rowCount\":2"));
		// With dt "DataTable" but no start and length the action must throw; reaching fail() means
		// it didn't.
		try {
			run("/sys/picker_doList.action", "definition", "OPER_STATE", "dt", "DataTable");
			fail("DataTables request without start and length");
		} catch (Exception expected) {
		}
	}

	@Test
	public void packedWarWithoutLogSettingLogsUnderTheRootOnUnix() {
		// The old weblogdir and whether /logs existed are saved so finally can restore them; a
		// missing old value comes back as an empty string, not as an unset property.
		String before = System.getProperty("weblogdir");
		boolean existed = new File("/logs").exists();
		try {
			// A context whose base folder does not exist makes the listener set weblogdir to
			// "/logs".
			new CNCServletContextListener().contextInitialized(
					new ServletContextEvent(new MockServletContext("no-such-folder")));
			assertEquals("/logs", System.getProperty("weblogdir"));
		} finally {
			System.setProperty("weblogdir", before == null ? "" : before);
			if (!existed)
				new File("/logs").delete();
		}
	}
}
