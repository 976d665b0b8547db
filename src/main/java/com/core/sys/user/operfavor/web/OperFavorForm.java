/*
 * Form bean for the favourite action; it adds nothing to OperFavorVO's fields.
 */
package com.core.sys.user.operfavor.web;

import com.core.sys.user.operfavor.persistent.OperFavorVO;

public class OperFavorForm extends OperFavorVO {

	public OperFavorForm() {
		super();
	}

}
