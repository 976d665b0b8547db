/*
 * Data access for CtrlPermVO records, adding two named SQL queries to the inherited base
 * operations.
 */
package com.core.sys.permission.ctrlperm.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;

import java.util.Collection;

public class CtrlPermDAO extends AbstractDAO {
    public CtrlPermDAO() {
        super(CtrlPermVO.class);
    }

    public DataPackage queryAllPerms(DBQueryParam param) throws Exception {
        // Sets query-all on the caller's own parameter object, and it stays set after this method
        // returns.
        param.setQueryAll(true);
        return queryByNamedSqlQuery("system.ctrlperm.queryAllPerms",
                param);
    }

    public Collection queryPermsWithSetted(CtrlPermDBParam param)
            throws Exception {
        // Only the row collection is returned, not the surrounding package.
        return queryByNamedSqlQuery("system.ctrlperm.queryPermsWithSetted",
                param).getDatas();
    }
}
