/*
 * Carries string criteria for dictionary item queries on top of DBQueryParam. Fields start null
 * and the setters store values as given. DictItemBO.doFindByGroupCode fills only _se_groupCode and
 * calls setQueryAll(true) before calling the DAO.
 */
package com.core.sys.dictitem.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

public class DictitemDBParam extends DBQueryParam {

    private static final long serialVersionUID = -9205749171821144312L;

    /**
     * The dict code is held twice, as _se_dictCode and _sk_dictCode, and each is set
     * independently.
     */
    private String _se_dictCode;

    private String _se_groupCode;
    private String _sk_dictName;
    private String _sk_dictCode;

	public String get_sk_dictName() {
		return _sk_dictName;
	}

	public void set_sk_dictName(String name) {
		_sk_dictName = name;
	}

	public String get_se_dictCode() {
		return _se_dictCode;
	}

	public void set_se_dictCode(String _seDictCode) {
		_se_dictCode = _seDictCode;
	}

	public String get_se_groupCode() {
		return _se_groupCode;
	}

	public void set_se_groupCode(String _seGroupCode) {
		_se_groupCode = _seGroupCode;
	}

	public String get_sk_dictCode() {
		return _sk_dictCode;
	}

	public void set_sk_dictCode(String code) {
		_sk_dictCode = code;
	}
}
