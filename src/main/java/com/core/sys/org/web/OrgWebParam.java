/*
 * Web-side query parameter type adding nothing to OrgDBParam; OrgAction installs it as its param.
 */
package com.core.sys.org.web;

import com.core.sys.org.persistent.OrgDBParam;

public class OrgWebParam extends OrgDBParam {
	private static final long serialVersionUID = -3014159957317482888L;

}
