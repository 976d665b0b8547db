package com.core.jop.infrastructure.component;

import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;

import java.util.Map;

/**
 * 代码转名称接口
 * 
 * 
 */
public interface Code2Name {
	/**
	 * 通过代码名字符串得到其对照描述字
	 * 
	 * @param tableName
	 *            存放代码信息的表名
	 * @param fieldName
	 *            字段名
	 * @param code
	 *            代码字符串
	 * @return
	 */
	public String code2Name(String tableName, String fieldName, String code);

	/**
	 * 取得描述象列表
	 * 
	 * @param tableName
	 *            指定表名
	 * @param fieldName
	 *            代码字段名字符串
	 * @return
	 */
	public Map valueList(String tableName, String fieldName);

	/**
	 * 查询代码值列表
	 * 
	 * @param tableName
	 *            取代码信息的表名
	 * @param fieldName
	 *            取代码字段名
	 * @param queryCond
	 *            查询条件
	 * @return
	 */
	public Map valueList(String tableName, String fieldName, String queryCond);

	/**
	 * 根据查询对象得到所有合条件的描述符
	 * 
	 * @param tableName
	 * @param fieldName
	 * @param queryParam
	 * @param orderBy
	 * @return
	 */
	public Map valueList(String tableName, String fieldName,
			DBQueryParam queryParam, String orderBy);
	
	/**
	 * Same lookup as the four-argument valueList, but returns a DataPackage instead of a Map,
	 * keeping the query result in its packaged form.
	 */
	public DataPackage valueListPackage(String tableName, String fieldName,
			DBQueryParam queryParam, String orderBy);
}
