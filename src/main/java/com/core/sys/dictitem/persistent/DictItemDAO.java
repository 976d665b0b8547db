/*
 * Binds the generic AbstractDAO base to DictItemVO, the type DictItemBO reads and writes.
 */
package com.core.sys.dictitem.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;


public class DictItemDAO extends AbstractDAO {
    public DictItemDAO(){
        super(DictItemVO.class);
    }
}
