/*
 * Default filter: it restricts the query to the organisation whose code equals depId and runs it
 * through OrgBO, ignoring areaId.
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
 * 业务权限 D 未设置时的默认：只取 depId 对应的组织机构
 */
public class DBizPerms extends AbsBizpermFiltrate {

	@Override
	public DataPackage doFilter(String depId, String areaId, DBQueryParam param)
			throws Exception {
		OrgBO orgbo = (OrgBO) BOFactory.build(OrgBO.class, DBAccessUser.getInnerUser());
		OrgDBParam orgParam = (OrgDBParam)param;
		// The code condition goes on the copy made in AbsBizpermFiltrate.filter, not on the
		// caller's own query object.
		orgParam.set_se_orgCode(depId);
		return orgbo.doQuery(orgParam);
	}
}
