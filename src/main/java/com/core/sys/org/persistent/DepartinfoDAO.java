/*
 * Data access object bound to DepartinfoVO, inheriting its persistence operations from
 * AbstractDAO.
 */
package com.core.sys.org.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;

public class DepartinfoDAO extends AbstractDAO {
	public DepartinfoDAO() {
		super(DepartinfoVO.class);
	}
}
