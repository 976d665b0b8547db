/*
 * Fixes the selected columns of the caller's query to orgCode and orgName, copies the query's
 * properties into a new OrgDBParam with BeanUtils, and hands that copy to the subclass's doFilter
 * with depId and areaId. operId is accepted but not passed on.
 */
package com.core.sys.permission.support.bizpermfiltrate;

import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.org.persistent.OrgDBParam;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.beanutils.BeanUtils;

public abstract class AbsBizpermFiltrate implements BizpermFiltrate {

	@Override
	public DataPackage filter(String operId, String depId, String areaId,
			DBQueryParam param) throws Exception {
		//组装固定查询字段列
		List fields = new ArrayList(2);
		fields.add("orgCode");
		fields.add("orgName");
		param.setSelectFields(fields);
		
		OrgDBParam orgdbparam = new OrgDBParam();
		BeanUtils.copyProperties(orgdbparam, param);
		DataPackage target = doFilter(depId,areaId,orgdbparam);
		return target;
	}
	
	/**
	 * The param argument is always the OrgDBParam copy built in filter, so subclasses can cast it.
	 */
	public abstract DataPackage doFilter(String depId, String areaId, DBQueryParam param) throws Exception ;

}
