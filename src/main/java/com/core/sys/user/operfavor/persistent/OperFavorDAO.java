/*
 * Persists OperFavorVO records through AbstractDAO and adds two named-SQL lookups. Each lookup
 * builds a new OperFavorDBParam, fills its condition map with "operid" and optionally
 * "moduleCode", and runs a fixed named query.
 */
package com.core.sys.user.operfavor.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;
import com.core.jop.infrastructure.db.DataPackage;

public class OperFavorDAO extends AbstractDAO{
	public OperFavorDAO(){
		super(OperFavorVO.class);
	}
	
	//查询所收藏的菜单
	public DataPackage queryFavorByOperid(String operId) throws Exception{
		OperFavorDBParam param = new OperFavorDBParam();
		// The map keys "operid" and "moduleCode" are the names under which the values reach the
		// named query, so they must stay in step with it.
		param.getQueryConditions().put("operid", operId);
		param.setQueryAll(true);
		return this.queryByNamedSqlQuery("system.use.queryFavorByOperid", param);
	}
	
	//判断菜单是否已经收藏
	public DataPackage queryFavorById(String operId, String moduleCode) throws Exception{
		OperFavorDBParam param = new OperFavorDBParam();
		param.getQueryConditions().put("operid", operId);
		param.getQueryConditions().put("moduleCode", moduleCode);
		param.setQueryAll(true);
		return this.queryByNamedSqlQuery("system.use.queryFavorById", param);
	}
}
