/*
 * Form-bound subclass of DepartinfoVO with no added members, used as OrgAction's depVO property.
 */
package com.core.sys.org.web;

import com.core.sys.org.persistent.DepartinfoVO;

public class DepartinfoForm extends DepartinfoVO {
	private static final long serialVersionUID = -1974277929024524778L;

}
