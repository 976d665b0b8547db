/*
 * Data access for module–permission links, bound to ModulePermRelaVO. It passes parameters to
 * named SQL queries.
 */
package com.core.sys.permission.modulepermrela.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;
import com.core.jop.infrastructure.db.DataPackage;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class ModulePermRelaDAO extends AbstractDAO {
    public ModulePermRelaDAO() {
        super(ModulePermRelaVO.class);
    }

    public Collection queryExistSetPerm(ModulePermRelaDBParam param) throws Exception {
        return queryByNamedSqlQuery("system.permission.queryExistSetPerm", param).getDatas();
    }

    public DataPackage queryRelaPermsWithMenu(String selectedModuleCode) throws Exception {
        ModulePermRelaDBParam param = new ModulePermRelaDBParam();
        param.getQueryConditions().put("selectedModuleCode", selectedModuleCode);
        // These aliases must match the keys that ModulePermRelaBO reads from each row, including
        // permDetaDesc.
        param.setSelectFieldsString("permName,permTypeCode,permCode,permData,permDetaDesc");
        // A Java type is set only for permName.
        Map fieldClass = new HashMap();
        fieldClass.put("permName", String.class);
        param.setSelectFieldsClass(fieldClass);
        // Paging is switched off so that every row is returned and the grouping in the BO sees
        // complete groups.
        param.setQueryAll(true);
        return queryByNamedSqlQuery("system.permission.queryRelaPermsWithMenu", param);
    }
}
