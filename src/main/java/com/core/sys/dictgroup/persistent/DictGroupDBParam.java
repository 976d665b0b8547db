/*
 * Carries string criteria for dictionary group queries on top of the DBQueryParam base. Each field
 * is a plain getter and setter pair that stores whatever it is given, with no validation or
 * default, so any field never set stays null.
 */
package com.core.sys.dictgroup.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

public class DictGroupDBParam extends DBQueryParam {

    private static final long serialVersionUID = -381374677372478288L;

    /**
     * Group code and group name each appear under more than one field (_se_groupCode and
     * _ski_groupCode, _sk_groupName and _ski_groupName). Each is set and read on its own, so
     * setting one leaves the other untouched.
     */
    private String _se_groupCode;

    private String _sk_groupName;

    private String _se_state;
    private String _ski_groupCode;
    private String _ski_groupName;
    private String _se_groupType;
    
	public String get_se_groupCode() {
		return _se_groupCode;
	}

	public void set_se_groupCode(String _seGroupCode) {
		_se_groupCode = _seGroupCode;
	}

	public String get_sk_groupName() {
		return _sk_groupName;
	}

	public void set_sk_groupName(String _skGroupName) {
		_sk_groupName = _skGroupName;
	}

	public String get_se_state() {
		return _se_state;
	}

	public void set_se_state(String _seState) {
		_se_state = _seState;
	}

    public void set_ski_groupCode(String _ski_groupCode) {
        this._ski_groupCode = _ski_groupCode;
    }
    public String get_ski_groupCode() {
        return _ski_groupCode;
    }

    public void set_ski_groupName(String _ski_groupName) {
        this._ski_groupName = _ski_groupName;
    }
    public String get_ski_groupName() {
        return _ski_groupName;
    }

	public String get_se_groupType() {
		return _se_groupType;
	}

	public void set_se_groupType(String _seGroupType) {
		_se_groupType = _seGroupType;
	}
    
    
    
}
