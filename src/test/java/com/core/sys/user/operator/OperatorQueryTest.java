/*
 * Creates operators through the form-based doCreate path and checks doAllSubList, which lists
 * operators of an organisation subtree filtered by id and name conditions. In the tree area > dep
 * > sub, Alice is in dep, Bob is in sub, and a second Alice is in the area. The area's Alice shows
 * whether the subtree stops at dep. Two DAO queries run inside a session that the test begins and
 * ends itself.
 */
package com.core.sys.user.operator;

import static org.junit.Assert.*;

import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DBAccessUser;
import com.core.jop.infrastructure.db.hibernate3.Hibernate3SessionManager;
import com.core.sys.TestBase;
import com.core.sys.user.operator.control.Operator;
import com.core.sys.user.operator.control.OperatorBO;
import com.core.sys.user.operator.persistent.OperatorDAO;
import com.core.sys.user.operator.persistent.OperatorDBParam;
import com.core.sys.user.operator.persistent.OperatorVO;
import com.core.sys.user.operator.web.OperatorForm;
import com.core.sys.user.role.control.Role;
import com.core.sys.user.role.control.RoleBO;
import com.core.sys.user.role.persistent.RoleVO;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.Test;

public class OperatorQueryTest extends TestBase {


	/** Saved as OperatorAction.doSave does, with the selected roles. */
	private String oper(String name, String orgCode, String role) throws Exception {
		OperatorForm form = new OperatorForm();
		form.setOperId(code("op"));
		form.setOperName(name);
		form.setOrgCode(orgCode);
		form.setPssword("pw");
		OperatorVO vo = new OperatorVO();
		// Copies properties with matching names from the form to the VO, so the VO carries the id,
		// name, organisation and password.
		org.apache.commons.beanutils.BeanUtils.copyProperties(vo, form);
		OperatorDBParam param = new OperatorDBParam();
		// The one role given becomes the operator's selected role.
		param.set_selectitem(new String[] { role });
		((Operator) bo(OperatorBO.class)).doCreate(vo, form, param, (Role) bo(RoleBO.class));
		return form.getOperId();
	}

	/**
	 * Collects the ids that doAllSubList returns, as a set so that order does not matter.
	 */
	private Set ids(OperatorDBParam param) throws Exception {
		Set ids = new HashSet();
		for (Iterator it = ((Operator) bo(OperatorBO.class)).doAllSubList(param).getDatas().iterator(); it.hasNext();)
			ids.add(((OperatorVO) it.next()).getOperId());
		return ids;
	}

	private OperatorDBParam param(String orgCode, String operId, String operName) {
		OperatorDBParam param = new OperatorDBParam();
		param.set_se_orgCode(orgCode);
		param.set_ski_operId(operId);
		param.set_ski_operName(operName);
		return param;
	}

	@Test
	public void operatorsByOrganisationSubtreeAndCodeOrName() throws Exception {
		String area = org("0", "1"), dep = org("1", area), sub = org("1", dep);
		RoleVO role = new RoleVO();
		role.setRoleCode(code("role"));
		((Role) bo(RoleBO.class)).doCreate(role);
		String alice = oper("Alice", dep, role.getRoleCode());
		String bob = oper("Bob", sub, role.getRoleCode());
		oper("Alice", area, role.getRoleCode());

		Operator operator = (Operator) bo(OperatorBO.class);
		// The area code comes from the organisation tree: Bob sits in sub, two levels under the
		// area.
		assertEquals(area, operator.doFindByPk(bob).getAreaCode());
		// dep's subtree yields Alice and Bob but not the area's Alice.
		assertEquals(Set.of(alice, bob), ids(param(dep, "", "")));
		// The id condition is case-insensitive, so an uppercased id still matches.
		assertEquals(Set.of(bob), ids(param(dep, bob.toUpperCase(), "")));
		// A partial name in a different case still matches.
		assertEquals(Set.of(alice), ids(param(dep, "", "alic")));
		assertEquals(Set.of(alice), ids(param(dep, alice, "ALICE")));
		// Conditions combine: Bob's id together with Alice's name gives nothing.
		assertEquals(0, ids(param(dep, bob, "alice")).size());
		// In sub, exactly one operator, Bob, holds the role.
		assertEquals(1, operator.queryOprByOrgAndRole(sub, role.getRoleCode()).getRowCount());

		// end sits in finally so that it runs even when an assertion throws.
		Hibernate3SessionManager.begin();
		try {
			OperatorDAO dao = (OperatorDAO) DAOFactory.build(OperatorDAO.class, DBAccessUser.getInnerUser());
			// super is expected both among operators linked to object 1 of type ORG and in group
			// admin.
			assertTrue(dao.queryOprsByObjLink(1L, "ORG").getDatas().contains(dao.findByPk("super")));
			assertTrue(dao.queryAllOprsByExGroupCode("admin").getDatas().contains(dao.findByPk("super")));
		} finally {
			Hibernate3SessionManager.end(false);
		}
	}
}
