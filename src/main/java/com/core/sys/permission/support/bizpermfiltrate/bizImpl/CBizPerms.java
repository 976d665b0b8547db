/*
 * Asks OrgBO.getOrgBizperms for organisations tied to depId, with "1" as the second argument where
 * BBizPerms passes areaId and an empty string; areaId is ignored. The OrgBO is built for the inner
 * database user on each call.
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
 * 业务权限 C：按照深组织过滤
 */
public class CBizPerms extends AbsBizpermFiltrate {

	@Override
	public DataPackage doFilter(String depId, String areaId, DBQueryParam param)
			throws Exception {
		OrgBO orgbo = (OrgBO) BOFactory.build(OrgBO.class, DBAccessUser.getInnerUser());
		return orgbo.getOrgBizperms(depId, "1", (OrgDBParam)param);
	}
	
}
