/*
 * Form-bound subclass of ZoneinfoVO with no added members, used as OrgAction's zoneVO property.
 */
package com.core.sys.org.web;

import com.core.sys.org.persistent.ZoneinfoVO;

public class ZoneinfoForm extends ZoneinfoVO {

	private static final long serialVersionUID = -1178616657746011754L;
}
