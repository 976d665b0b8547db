/*
 * Stores two favourites for a new operator and checks lookups by operator and by operator plus
 * module.
 */
package com.core.sys.user.operfavor;

import static org.junit.Assert.*;

import com.core.sys.TestBase;
import com.core.sys.user.operfavor.control.OperFavor;
import com.core.sys.user.operfavor.control.OperFavorBO;
import com.core.sys.user.operfavor.persistent.OperFavorVO;

import org.junit.Test;

public class OperFavorQueryTest extends TestBase {

	@Test
	public void favouritesByOperator() throws Exception {
		OperFavor favor = (OperFavor) bo(OperFavorBO.class);
		String oper = code("op");
		String[] modules = { "1001", "1003" };
		for (int i = 0; i < modules.length; i++) {
			OperFavorVO vo = new OperFavorVO();
			vo.setOperId(oper);
			vo.setModuleCode(modules[i]);
			favor.doCreate(vo);
		}
		assertEquals(2, favor.doQueryFavorByOperid(oper).getRowCount());
		// The first returned row carries the operator's id.
		assertEquals(oper, ((OperFavorVO) favor.doQueryFavorByOperid(oper).getDatas().get(0)).getOperId());
		// A new operator code has no favourites.
		assertEquals(0, favor.doQueryFavorByOperid(code("op")).getRowCount());
		assertEquals(1, favor.doQueryFavorById(oper, "1003").getRowCount());
		// A module the operator never marked gives 0 rows.
		assertEquals(0, favor.doQueryFavorById(oper, "1002").getRowCount());
	}
}
