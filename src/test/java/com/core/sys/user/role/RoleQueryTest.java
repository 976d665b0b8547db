/*
 * Checks role lookups against one set of rows built at the start: an org, a role group in it, and
 * two roles that are both given to one operator, with only the first role linked to the group.
 * Each query result is reduced to role codes and compared as a set, so row order and repeated rows
 * don't affect the checks. The queries then cover lookup by operator, by group link, the group
 * that owns a role, and sub-lists filtered by org code.
 */
package com.core.sys.user.role;

import static org.junit.Assert.*;

import com.core.sys.TestBase;
import com.core.sys.org.control.OrgBO;
import com.core.sys.org.persistent.OrgVO;
import com.core.sys.user.operrole.control.OperRole;
import com.core.sys.user.operrole.control.OperRoleBO;
import com.core.sys.user.operrole.persistent.OperRoleVO;
import com.core.sys.user.role.control.Role;
import com.core.sys.user.role.control.RoleBO;
import com.core.sys.user.role.persistent.RoleDBParam;
import com.core.sys.user.role.persistent.RoleVO;
import com.core.sys.user.role.web.RoleWebParam;
import com.core.sys.user.rolegroup.control.RoleGroup;
import com.core.sys.user.rolegroup.control.RoleGroupBO;
import com.core.sys.user.rolegroup.persistent.RoleGroupDBParam;
import com.core.sys.user.rolegroup.persistent.RoleGroupVO;
import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupVO;
import com.core.sys.user.rolerolegroup.web.RoleRolegroupWebParam;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.Test;

public class RoleQueryTest extends TestBase {

	/**
	 * Reads the role code from each row; any row that is not a RoleVO is cast to OperRoleVO, so a
	 * collection holding another type throws ClassCastException. Repeated codes collapse into one
	 * set entry.
	 */
	private static Set codes(Collection roles) {
		Set codes = new HashSet();
		for (Iterator it = roles.iterator(); it.hasNext();) {
			Object o = it.next();
			codes.add(o instanceof RoleVO ? ((RoleVO) o).getRoleCode() : ((OperRoleVO) o).getRoleCode());
		}
		return codes;
	}

	@Test
	public void rolesByOperatorAndByGroupAndGroupOfRole() throws Exception {
		Role role = (Role) bo(RoleBO.class);
		RoleGroup group = (RoleGroup) bo(RoleGroupBO.class);
		String org = code("org"), oper = code("op");
		OrgVO o = new OrgVO();
		o.setOrgCode(org);
		o.setParentOrgCode("1");
		((OrgBO) bo(OrgBO.class)).doCreate(o);
		RoleGroupVO g = new RoleGroupVO();
		g.setGroupCode(code("grp"));
		g.setGroupName("G");
		g.setOrgCode(org);
		group.doCreate(g);
		// The two calls must give different codes, because Set.of(roles) below throws
		// IllegalArgumentException on duplicate elements.
		String[] roles = { code("role"), code("role") };
		for (int i = 0; i < roles.length; i++) {
			RoleVO r = new RoleVO();
			r.setRoleCode(roles[i]);
			// roles[0] is placed in the new org and roles[1] in org "1", so filtering by the new
			// org later keeps only roles[0].
			r.setOrgCode(i == 0 ? org : "1");
			role.doCreate(r);
			OperRoleVO or = new OperRoleVO();
			or.setOperId(oper);
			or.setRoleCode(roles[i]);
			role.doCreateObject(or);
		}
		RoleRolegroupVO link = new RoleRolegroupVO();
		link.setGroupCode(g.getGroupCode());
		link.setRoleCode(roles[0]);
		role.doCreateObject(link);

		OperRoleVO byOper = new OperRoleVO();
		byOper.setOperId(oper);
		assertEquals(Set.of(roles), codes(role.doFindRole(byOper)));
		RoleWebParam p = new RoleWebParam();
		p.setOperId(oper);
		assertEquals(Set.of(roles), codes(role.doFindRole(p)));
		// Counts rows rather than codes: the loop above created two operator-role rows for this
		// operator.
		assertEquals(2, ((OperRole) bo(OperRoleBO.class)).doQueryRolesWithOperId(oper).getRowCount());

		assertEquals(Set.of(roles[0]), codes(role.doFindRoleByGroupCode(new RoleDBParam(), g.getGroupCode()).getDatas()));
		assertEquals(Set.of(roles[0]), codes(role.doFindRole(link)));
		RoleRolegroupWebParam gp = new RoleRolegroupWebParam();
		gp.setGroupCode(g.getGroupCode());
		assertEquals(1, role.doFindRole(gp).size());
		// Adding org "1" to the group filter gives no match even though roles[1] is in org "1":
		// the only role linked to the group, roles[0], is in the new org.
		gp.setOrgCode("1");
		assertEquals(0, role.doFindRole(gp).size());

		assertEquals(g.getGroupCode(), group.doFindGroupByRole(roles[0]).getGroupCode());
		// roles[1] was never linked to a group, so the lookup returns null rather than throwing.
		assertNull(group.doFindGroupByRole(roles[1]));

		RoleDBParam sub = new RoleDBParam();
		// Uses containsAll rather than equals because the unfiltered sub-list also holds rows that
		// this test did not create.
		assertTrue(codes(role.doAllSubList(sub).getDatas()).containsAll(Set.of(roles)));
		sub.set_se_orgCode(org);
		assertEquals(Set.of(roles[0]), codes(role.doAllSubList(sub).getDatas()));
		RoleGroupDBParam gsub = new RoleGroupDBParam();
		gsub.set_se_orgCode(org);
		assertEquals(g.getGroupCode(), ((RoleGroupVO) group.doAllSubList(gsub).getDatas().get(0)).getGroupCode());
		// Clearing the org filter widens the list beyond the single group created here.
		gsub.set_se_orgCode(null);
		assertTrue(group.doAllSubList(gsub).getRowCount() > 1);
	}
}
