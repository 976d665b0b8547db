/*
 * Returns a new, empty DataPackage without querying anything; the factory falls back to it when a
 * filter class cannot be loaded or created.
 */
package com.core.sys.permission.support.bizpermfiltrate.bizImpl;

import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.support.bizpermfiltrate.AbsBizpermFiltrate;

/**
 * 空业务权限：返回空数据包
 */
public class EmptyBizPerms extends AbsBizpermFiltrate {

	@Override
	public DataPackage doFilter(String depId, String areaId, DBQueryParam param) {
		return new DataPackage();
	}

}
