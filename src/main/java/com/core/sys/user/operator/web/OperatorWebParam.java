/*
 * Same filters as OperatorDBParam, used as the action's request param.
 */
package com.core.sys.user.operator.web;

import com.core.sys.user.operator.persistent.OperatorDBParam;

public class OperatorWebParam extends OperatorDBParam{
	private static final long serialVersionUID = -8109645089315419006L;
}
