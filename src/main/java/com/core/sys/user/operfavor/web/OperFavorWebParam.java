/*
 * Web-side query parameter; it inherits all fields of OperFavorDBParam unchanged.
 */
package com.core.sys.user.operfavor.web;

import com.core.sys.user.operfavor.persistent.OperFavorDBParam;

public class OperFavorWebParam extends OperFavorDBParam {

	public OperFavorWebParam() {
		super();
	}

}
