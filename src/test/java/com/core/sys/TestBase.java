package com.core.sys;

import com.core.jop.infrastructure.config.CoreConfigInfo;
import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.DBAccessUser;
import com.core.sys.org.control.OrgBO;
import com.core.sys.org.persistent.OrgVO;

/**
 * Tests run on the in-memory database that coreconfiginfo.properties names for testflag=yes,
 * seeded like the application's; each test makes its own rows under unique codes.
 */
public abstract class TestBase {
	static {
		CoreConfigInfo.TESTFLAG = true;
	}

	/**
	 * One static counter for every test in the JVM, raised on each call.
	 */
	private static int counter;

	/** A business object as the actions build it, for the seeded "super" operator. */
	protected static Object bo(Class cls) throws Exception {
		return BOFactory.build(cls, DBAccessUser.getInnerUser());
	}

	/** A code no other test uses. */
	protected static String code(String prefix) {
		// Nanosecond remainder then the counter: prefix "m", remainder 4821, counter 3 gives
		// "m48213".
		return prefix + System.nanoTime() % 100000 + (++counter);
	}

	/** Makes an organisation under parent; type "0" is an area, "1" a department. */
	protected static String org(String type, String parent) throws Exception {
		OrgVO vo = new OrgVO();
		vo.setOrgCode(code("org"));
		vo.setOrgName(vo.getOrgCode());
		vo.setOrgTypeCode(type);
		vo.setParentOrgCode(parent);
		((OrgBO) bo(OrgBO.class)).doCreate(vo);
		return vo.getOrgCode();
	}
}
