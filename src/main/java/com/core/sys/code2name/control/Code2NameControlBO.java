/*
 * Translates codes to display names and lists code/name choices. A definition starting with "#"
 * selects a dictionary group through DictItemDAO and reshapes each item into a map with "code" and
 * "name"; any other definition is loaded as a class and queried through CommonDAO. The condition
 * string is a ";"-separated list of KEY:value parts read by part(). doValueList builds a
 * code-to-name map from an unpaged listing, and getTranslateCode looks a single code up in it.
 */
package com.core.sys.code2name.control;

import com.core.jop.common.persistent.CommonDAO;
import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.AbstractDAO;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.dictitem.persistent.DictItemDAO;
import com.core.sys.dictitem.persistent.DictItemVO;
import com.core.sys.dictitem.persistent.DictitemDBParam;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 代码转名称: 定义 "#X" 为字典组 X (code 为 dictCode, name 为 dictName), 否则为 VO 类名.
 * 条件以 ";" 分隔, CODE:值 与 NAME:值 按代码与名称过滤(包含), _orderby:属性 排序.
 */
public class Code2NameControlBO extends AbstractControlBean implements Code2NameControl {

	private static final long serialVersionUID = 1L;

	public Object getTranslateCode(String definition, String column, String orderBy, Object code,
			String defMsg) throws Exception {
		return getTranslateCode(definition, column, orderBy, null, code, defMsg);
	}

	public Object getTranslateCode(String definition, String column, String orderBy, String condition,
			Object code, String defMsg) throws Exception {
		// The whole list is built on each call and looked up by code.toString(); a null code or no
		// match yields defMsg.
		Object name = code == null ? null : doValueList(definition, condition, orderBy, null, null).get(code.toString());
		return name != null ? name : defMsg;
	}

	public Map doValueList(String definition, String condition, String orderBy, DBQueryParam param,
			String deptId) throws Exception {
		DBQueryParam all = new DBQueryParam();
		// Page size "0" is the same value setParam4DataTable uses when a grid asks for all rows;
		// the caller's param is not used here.
		all.set_pagesize("0");
		// LinkedHashMap keeps the query order, so the map iterates in the same order as the list.
		Map result = new LinkedHashMap();
		for (Iterator i = doValueListPackage(definition, condition, orderBy, all, deptId).getDatas().iterator(); i.hasNext();) {
			Map row = (Map) i.next();
			result.put(row.get("code"), row.get("name"));
		}
		return result;
	}

	public DataPackage doValueListPackage(String definition, String condition, String orderBy,
			DBQueryParam param, String deptId) throws Exception {
		if (!definition.startsWith("#")) {
			// Without "#", the definition must be a fully qualified class name, or Class.forName
			// throws.
			return doValueListPackage(Class.forName(definition), condition, orderBy, param, deptId);
		}
		DictitemDBParam p = new DictitemDBParam();
		p.set_se_groupCode(definition.substring(1));
		p.set_sk_dictCode(part(condition, "CODE:"));
		p.set_sk_dictName(part(condition, "NAME:"));
		// orderBy wins over an _orderby part in the condition.
		String order = orderBy != null ? orderBy : part(condition, "_orderby:");
		// Example: "code" sorts by dictCode and "name" by dictName; any other value is passed
		// through, and with none the order is "sortOrder,dictCode".
		p.set_orderby("code".equals(order) ? "dictCode" : "name".equals(order) ? "dictName"
				: order != null ? order : "sortOrder,dictCode");
		// Paging is copied only when a param is given; otherwise the DictitemDBParam defaults
		// apply.
		if (param != null) {
			p.set_pagesize(param.get_pagesize());
			p.set_pageno(param.get_pageno());
		}
		DataPackage dp = DAOFactory.build(DictItemDAO.class, user).query(p);
		List rows = new ArrayList();
		for (Iterator i = dp.getDatas().iterator(); i.hasNext();) {
			DictItemVO vo = (DictItemVO) i.next();
			Map row = new HashMap();
			row.put("code", vo.getDictCode());
			row.put("name", vo.getDictName());
			rows.add(row);
		}
		// The rows replace the VOs inside the same package, so paging totals from the query are
		// kept.
		dp.setDatas(rows);
		return dp;
	}

	public DataPackage doValueListPackage(Class voClass, String condition, String orderBy, DBQueryParam param,
			String deptId) throws Exception {
		AbstractDAO dao = DAOFactory.build(CommonDAO.class, user);
		dao.setVoClass(voClass);
		// A given param is used directly, so its orderby is overwritten when an order is found.
		DBQueryParam p = param != null ? param : new DBQueryParam();
		String order = orderBy != null ? orderBy : part(condition, "_orderby:");
		if (order != null) {
			p.set_orderby(order);
		}
		return dao.query(p);
	}

	/**
	 * 条件中以 key 开头的部分的值, 没有时为 null
	 */
	private String part(String condition, String key) {
		// Example: condition "CODE:01;NAME:x" with key "CODE:" gives "01". A bare "CODE:" part has
		// no value and is skipped, and the first matching part wins.
		if (condition == null) {
			return null;
		}
		String[] parts = condition.split(";");
		for (int i = 0; i < parts.length; i++) {
			if (parts[i].startsWith(key) && parts[i].length() > key.length()) {
				return parts[i].substring(key.length());
			}
		}
		return null;
	}
}
