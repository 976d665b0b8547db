/*
 * DAO bound to LastUseVO; all persistence behaviour comes from AbstractDAO.
 */
package com.core.sys.user.lastuse.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;

public class LastUseDAO extends AbstractDAO {
	
	public LastUseDAO(){
		super(LastUseVO.class);
	}
}
