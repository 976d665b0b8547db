package com.core.sys.user.operator;

import static org.junit.Assert.*;

import com.core.sys.TestBase;
import com.core.sys.user.operator.control.Operator;
import com.core.sys.user.operator.control.OperatorBO;
import com.core.sys.user.operator.persistent.OperatorVO;
import com.core.sys.util.Endecrypt;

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
		assertEquals(new Endecrypt().get3DESEncrypt("secret", "DES_KEY_PLACEHOLDER"), found.getPssword());
		assertFalse("secret".equals(found.getPssword()));
	}
}
