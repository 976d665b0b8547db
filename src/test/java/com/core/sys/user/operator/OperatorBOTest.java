/*
 * Checks that creating an operator stores the password 3DES-encrypted rather than as entered. It
 * also checks that removing an operator by key deletes that operator's role links and leaves
 * another operator's links in place.
 */
package com.core.sys.user.operator;

import static org.junit.Assert.*;

import com.core.sys.TestBase;
import com.core.sys.user.operator.control.Operator;
import com.core.sys.user.operator.control.OperatorBO;
import com.core.sys.user.operator.persistent.OperatorVO;
import com.core.sys.user.operrole.control.OperRole;
import com.core.sys.user.operrole.control.OperRoleBO;
import com.core.sys.user.operrole.persistent.OperRoleVO;
import com.core.sys.util.Endecrypt;

import java.io.Serializable;

import org.junit.Test;

public class OperatorBOTest extends TestBase {

	@Test
	public void createdOperatorIsStoredWith3DesPasswordAndFoundByKey() throws Exception {
		Operator operator = (Operator) bo(OperatorBO.class);
		OperatorVO vo = new OperatorVO();
		vo.setOperId(code("op"));
		vo.setOperName("Tester");
		vo.setOrgCode("1");
		vo.setPssword("secret");
		operator.doCreate(vo);

		OperatorVO found = operator.doFindByPk(vo.getOperId());
		assertEquals("Tester", found.getOperName());
		// The expected value is recomputed with the same Endecrypt call and key, so it matches
		// only if doCreate encrypts that way.
		assertEquals(new Endecrypt().get3DESEncrypt("secret", "DES_KEY_PLACEHOLDER"), found.getPssword());
		assertFalse("secret".equals(found.getPssword()));
	}

	@Test
	public void removingByKeyRemovesOnlyThatOperatorsRoles() throws Exception {
		Operator operator = (Operator) bo(OperatorBO.class);
		OperRole operRole = (OperRole) bo(OperRoleBO.class);
		// other has oper as a prefix, so the removal must match the id exactly rather than by
		// prefix.
		String oper = code("op"), other = oper + "0";
		for (String id : new String[] { oper, other }) {
			OperatorVO vo = new OperatorVO();
			vo.setOperId(id);
			vo.setPssword("pw");
			operator.doCreate(vo);
			// Both operators get the super role, so their ids are the only difference between
			// them.
			operRole.doCreate(new OperRoleVO(id, "super"));
		}
		// The cast selects the doRemoveByPK overload that takes a Serializable key.
		operator.doRemoveByPK((Serializable) oper);
		assertNull(operRole.doFindByPk(new OperRoleVO(oper, "super")));
		assertNotNull(operRole.doFindByPk(new OperRoleVO(other, "super")));
	}
}
