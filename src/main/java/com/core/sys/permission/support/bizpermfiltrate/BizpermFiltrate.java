/*
 * Contract for a business-permission filter that turns an operator, department, area and query
 * into a DataPackage of organisation rows.
 */
package com.core.sys.permission.support.bizpermfiltrate;

import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;

/**
 * 	业务权限过滤机制
 *  业务权限数据关系 同时返回 orgCode orgName
 */
public interface BizpermFiltrate {
	
	public abstract DataPackage filter(String operId, String depId, String areaId,DBQueryParam param) throws Exception;
	
}
