/*
 * Returns every organisation row that matches the query and ignores depId and areaId. The OrgBO is
 * built for the inner database user on each call, and the cast holds because AbsBizpermFiltrate
 * passes an OrgDBParam.
 */
package com.core.sys.permission.support.bizpermfiltrate.bizImpl;

import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.DBAccessUser;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.org.control.OrgBO;
import com.core.sys.org.persistent.OrgDBParam;
import com.core.sys.permission.support.bizpermfiltrate.AbsBizpermFiltrate;

/**
 * 业务权限 A：取全部
 */
public class ABizPerms extends AbsBizpermFiltrate {

	private static final long serialVersionUID = 1L;
	
	@Override
	public DataPackage doFilter(String depId, String areaId, DBQueryParam param)
			throws Exception {
		OrgBO orgbo = (OrgBO) BOFactory.build(OrgBO.class,
				DBAccessUser.getInnerUser());
		return orgbo.doQuery((OrgDBParam)param);
	}
}
