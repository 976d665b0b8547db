/*
 * Checks that the business-log list shows only rows from the organisations allowed by the
 * ORGSELECT data value of the current operator. It also checks that the all-sub list, through both
 * the action and the business object, covers an organisation and its subtree. The six log rows,
 * one per organisation, share a marker operator code so that filtering on it isolates them. An
 * operator in dep gets a role that holds ORGSELECT on module 1018, and the test rewrites that
 * permission's data from A to D, listing again after each change. The ActionContext session
 * carries the operator as USER while the actions run and is cleared afterwards.
 */
package com.core.sys.function.businesslog.managelog.web;

import static org.junit.Assert.*;

import com.core.jop.ui.User;
import com.core.sys.TestBase;
import com.core.sys.function.businesslog.managelog.control.Managelog;
import com.core.sys.function.businesslog.managelog.control.ManagelogBO;
import com.core.sys.function.businesslog.managelog.persistent.ManagelogDBParam;
import com.core.sys.function.businesslog.managelog.persistent.ManagelogVO;
import com.core.sys.permission.rolepurview.control.RolePurview;
import com.core.sys.permission.rolepurview.control.RolePurviewBO;
import com.core.sys.permission.rolepurview.persistent.RolePurviewVO;
import com.core.sys.user.operator.control.Operator;
import com.core.sys.user.operator.control.OperatorBO;
import com.core.sys.user.operator.persistent.OperatorDBParam;
import com.core.sys.user.operator.persistent.OperatorVO;
import com.core.sys.user.operator.web.OperatorForm;
import com.core.sys.user.role.control.Role;
import com.core.sys.user.role.control.RoleBO;
import com.core.sys.user.role.persistent.RoleVO;

import com.opensymphony.xwork2.ActionContext;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.Test;

public class ManagelogActionTest extends TestBase {


	/**
	 * Collects the distinct organisation codes of a list of log rows; comparing sets ignores both
	 * order and duplicates.
	 */
	private Set orgsOf(List logs) {
		Set orgs = new HashSet();
		for (Iterator it = logs.iterator(); it.hasNext();)
			orgs.add(((ManagelogVO) it.next()).getOrgcode());
		return orgs;
	}

	@Test
	public void listFollowsTheOperatorsOrgSelectPermission() throws Exception {
		// area > dep > (sub, subArea); side is a department of the area outside dep
		String area = org("0", "1");
		for (int i = 0; i < 20; i++) // more organisations than one page before those with log rows
			org("1", area);
		// subArea is an area placed under dep. Case C leaves it out, while doAllSubList includes
		// it.
		String dep = org("1", area), sub = org("1", dep), subArea = org("0", dep), side = org("1", area);
		String marker = code("log");
		Managelog ml = (Managelog) bo(ManagelogBO.class);
		String[] orgs = { "1", area, dep, sub, subArea, side };
		for (int i = 0; i < orgs.length; i++) {
			ManagelogVO log = new ManagelogVO();
			// Every row carries the same marker, so the listing filter on oprcode picks out just
			// these six rows.
			log.setOprcode(marker);
			log.setOrgcode(orgs[i]);
			ml.doCreate(log);
		}

		RoleVO role = new RoleVO();
		role.setRoleCode(code("role"));
		((Role) bo(RoleBO.class)).doCreate(role);
		RolePurviewVO perm = new RolePurviewVO();
		// Only this row changes between cases, and the listing follows it, so this row is what the
		// list consults.
		perm.setModuleCode("1018");
		perm.setPermCode("ORGSELECT");
		perm.setRoleCode(role.getRoleCode());
		RolePurview purview = (RolePurview) bo(RolePurviewBO.class);
		purview.doCreate(perm);
		OperatorForm form = new OperatorForm();
		form.setOperId(code("op"));
		form.setOrgCode(dep);
		OperatorVO oper = new OperatorVO();
		oper.setOperId(form.getOperId());
		oper.setOrgCode(dep);
		oper.setPssword("pw");
		OperatorDBParam selected = new OperatorDBParam();
		// The selected role codes go to doCreate, which links the new operator to the role that
		// holds ORGSELECT.
		selected.set_selectitem(new String[] { role.getRoleCode() });
		((Operator) bo(OperatorBO.class)).doCreate(oper, form, selected, (Role) bo(RoleBO.class));

		User user = new User();
		user.setOprcode(oper.getOperId());
		Map session = new HashMap();
		session.put("USER", user);
		// Each action built below runs in this context, whose session maps USER to a User carrying
		// the new operator's code.
		ActionContext.setContext(new ActionContext(new HashMap()));
		ActionContext.getContext().setSession(session);
		// A gives every row including organisation 1, and B gives the area and everything beneath
		// it. C gives dep and the department under it but not subArea. D gives dep alone.
		Object[][] cases = { { "A", Set.of(orgs) }, { "B", Set.of(area, dep, sub, subArea, side) },
				{ "C", Set.of(dep, sub) }, { "D", Set.of(dep) } };
		for (int i = 0; i < cases.length; i++) {
			perm.setPermData((String) cases[i][0]);
			// The stored permission is updated before a new action is built, so each listing sees
			// the current value.
			purview.doUpdate(perm);
			ManagelogAction action = new ManagelogAction();
			((ManagelogDBParam) action.getParam()).set_se_oprcode(marker);
			assertEquals("list", action.doList());
			// The case letter is the assertion message, so a failure names the case.
			assertEquals((String) cases[i][0], cases[i][1], orgsOf(action.getDp().getDatas()));
		}
		ManagelogAction action = new ManagelogAction();
		((ManagelogDBParam) action.getParam()).set_se_orgcode(dep);
		((ManagelogDBParam) action.getParam()).set_se_oprcode(marker);
		// doAllSubList is given dep explicitly and returns dep with both children, even though the
		// last ORGSELECT value was D.
		assertEquals("list", action.doAllSubList());
		assertEquals(Set.of(dep, sub, subArea), orgsOf(action.getDp().getDatas()));
		// The call leaves the _se_orgcode condition as it was set.
		assertEquals(dep, ((ManagelogDBParam) action.getParam()).get_se_orgcode());
		// Clearing the context keeps this session out of later tests.
		ActionContext.setContext(null);

		ManagelogDBParam param = new ManagelogDBParam();
		param.set_se_orgcode(dep);
		param.set_se_oprcode(marker);
		// The business-object method gives the same subtree with no ActionContext at all.
		assertEquals(Set.of(dep, sub, subArea), orgsOf(ml.getAllSubList(param).getDatas()));
	}
}
