/*
 * Builds an area holding dep (which holds sub) and a second sibling department, then checks
 * subtree listing, area-code lookup and several organisation queries against them.
 */
package com.core.sys.org;

import static org.junit.Assert.*;

import com.core.sys.TestBase;
import com.core.sys.org.control.OrgBO;
import com.core.sys.org.persistent.OrgDBParam;
import com.core.sys.org.persistent.OrgVO;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.junit.Test;

public class OrgQueryTest extends TestBase {


	@Test
	public void subtreeAndAreaCodeOfAnOrganisation() throws Exception {
		OrgBO bo = (OrgBO) bo(OrgBO.class);
		String area = org("0", "1");
		String dep = org("1", area);
		String sub = org("1", dep);
		org("1", area);

		OrgDBParam param = new OrgDBParam();
		param.set_pk(dep);
		Set codes = new HashSet();
		// Keyed by dep, doFullSublist returns dep itself and sub, but not the sibling department.
		for (Iterator it = bo.doFullSublist(param).getDatas().iterator(); it.hasNext();)
			codes.add(((OrgVO) it.next()).getOrgCode());
		assertEquals(Set.of(dep, sub), codes);

		assertEquals(area, bo.getAreaCodeByDepartmCode(sub));
		// An area maps to its own code, and root 1 maps to 1.
		assertEquals(area, bo.getAreaCodeByDepartmCode(area));
		assertEquals("1", bo.getAreaCodeByDepartmCode("1"));
		// The area has two direct children: dep and the sibling.
		assertEquals(2, bo.getSubOrg(area).getDatas().size());
		assertEquals(3, bo.getOrgBizperms(area, "1", new OrgDBParam()).getDatas().size());
		assertTrue(bo.queryAllOrgsAndOprs().getRowCount() > 4);
		assertEquals(1, bo.querySharedOprs("super", "OPER").getRowCount());
	}
}
