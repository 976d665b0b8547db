/*
 * Web form bean that adds nothing and inherits every PermDetailVO field, accessor and id-based
 * equality.
 */
package com.core.sys.permission.permdetail.web;

import com.core.sys.permission.permdetail.persistent.PermDetailVO;

public class PermDetailForm extends PermDetailVO {
}
