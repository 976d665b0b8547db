/*
 * Binds the generic AbstractDAO base to DictGroupVO through its constructor.
 */
package com.core.sys.dictgroup.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;

public class DictGroupDAO extends AbstractDAO {
    public DictGroupDAO(){
        super(DictGroupVO.class);
    }
}
