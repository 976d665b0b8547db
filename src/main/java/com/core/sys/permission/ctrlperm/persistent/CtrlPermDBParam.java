/*
 * Query parameter for permission lookups, carrying two permission-code filters and a module code
 * alongside the inherited query conditions.
 */
package com.core.sys.permission.ctrlperm.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

public class CtrlPermDBParam extends DBQueryParam {
    private String _se_permCode;
	
	private String _ski_permCode;
    
    /**
     * Held as a plain field; CtrlPermBO's module lookup uses the conditions map instead.
     */
    private String moduleCode;

    public String get_se_permCode() {
		return _se_permCode;
	}

	public void set_se_permCode(String _se_permCode) {
		this._se_permCode = _se_permCode;
	}

	public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

	public void set_ski_permCode(String _ski_permCode) {
		this._ski_permCode = _ski_permCode;
	}

	public String get_ski_permCode() {
		return _ski_permCode;
	}
}
