/*
 * A query parameter for module–permission lookups. It adds a module-code field to the generic
 * condition map from DBQueryParam.
 */
package com.core.sys.permission.modulepermrela.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

/**
 * 菜单和权限的对应关系。
 */
public class ModulePermRelaDBParam extends DBQueryParam {
    private String _ne_moduleCode;

    public String get_ne_moduleCode() {
        return _ne_moduleCode;
    }

    public void set_ne_moduleCode(String _ne_moduleCode) {
        this._ne_moduleCode = _ne_moduleCode;
    }
}
