/*
 * Query parameter for favourites: it inherits DBQueryParam's condition map and adds one
 * operator-id field.
 */
package com.core.sys.user.operfavor.persistent;

import com.core.jop.infrastructure.db.DBQueryParam;

public class OperFavorDBParam extends DBQueryParam{
	public String get_ski_operId() {
		return _ski_operId;
	}
	public void set_ski_operId(String _ski_operId) {
		this._ski_operId = _ski_operId;
	}
	private String _ski_operId;
}
