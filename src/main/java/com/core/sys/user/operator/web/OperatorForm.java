/*
 * Same fields as OperatorVO, used as the action's operator form.
 */
package com.core.sys.user.operator.web;

import com.core.sys.user.operator.persistent.OperatorVO;

public class OperatorForm extends OperatorVO{
	private static final long serialVersionUID = -3770531525543145477L;
	
}
