/*
 * Data access object bound to ZoneinfoVO, inheriting its persistence operations from AbstractDAO.
 */
package com.core.sys.org.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;

public class ZoneinfoDAO extends AbstractDAO {
	public ZoneinfoDAO() {
		super(ZoneinfoVO.class);
	}

}
