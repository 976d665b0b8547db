/*
 * Web-side query parameter that adds nothing to OperRoleDBParam beyond its serialVersionUID.
 */
package com.core.sys.user.operrole.web;

import com.core.sys.user.operrole.persistent.OperRoleDBParam;

public class OperRoleWebParam extends OperRoleDBParam {

    private static final long serialVersionUID = 7856831614011535343L;

}
