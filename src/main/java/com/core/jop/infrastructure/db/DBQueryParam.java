/*
 * Base for query parameters that AbstractDAO reads. It holds the key, selected items, ordering,
 * page size and page number (defaulted from CoreConfigInfo), a query-all switch, named-query
 * parameters and the fields to select. Condition fields declared in subclasses are read by
 * reflection on their names, so they need no getters.
 */
package com.core.jop.infrastructure.db;

import com.core.jop.infrastructure.config.CoreConfigInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询参数基类。子类中名为 _操作符_属性 的字段成为该属性上的查询条件(空值不加条件):
 * se 字符串等于, sne 不等于, sk 包含, ski 包含且忽略大小写, snl/snm 字符串不小于/不大于,
 * ne 数值等于, dnl/dnm 日期不早于/不晚于。
 */
public class DBQueryParam implements Serializable {

	private static final long serialVersionUID = 1L;

	/** 主键 */
	private String _pk;

	/** 选中项的主键, 组合主键以 "a|b" 表示 */
	private String[] _selectitem;

	/** 排序属性, 可以逗号分隔并跟 asc/desc */
	private String _orderby;

	/** 页容量, "0" 表示全部 */
	private String _pagesize = CoreConfigInfo.DEFAULT_PAGE_SIZE;

	/** 页码 */
	private String _pageno = CoreConfigInfo.DEFAULT_PAGE;

	/** 是否不分页查询全部 */
	private boolean queryAll;

	/** 命名查询的参数 */
	private Map queryConditions = new HashMap();

	/** 只查询的属性 */
	private List selectFields;

	/** 只查询属性的类型 */
	private Map selectFieldsClass;

	/** 只查询属性时是否仍以VO返回 */
	private boolean selectFieldsUseVOType;

	public String get_pk() {
		return _pk;
	}

	public void set_pk(String _pk) {
		this._pk = _pk;
	}

	public String[] get_selectitem() {
		return _selectitem;
	}

	public void set_selectitem(String[] _selectitem) {
		this._selectitem = _selectitem;
	}

	public String get_orderby() {
		return _orderby;
	}

	public void set_orderby(String _orderby) {
		this._orderby = _orderby;
	}

	/**
	 * Kept as text, as submitted; AbstractDAO parses it with Integer.parseInt when paging.
	 */
	public String get_pagesize() {
		return _pagesize;
	}

	public void set_pagesize(String _pagesize) {
		this._pagesize = _pagesize;
	}

	public String get_pageno() {
		return _pageno;
	}

	public void set_pageno(String _pageno) {
		this._pageno = _pageno;
	}

	public boolean isQueryAll() {
		return queryAll;
	}

	/**
	 * When true, AbstractDAO ignores page size and number.
	 */
	public void setQueryAll(boolean queryAll) {
		this.queryAll = queryAll;
	}

	public Map getQueryConditions() {
		return queryConditions;
	}

	/**
	 * Named SQL parameters are looked up here by name, so keys must match the names in the query
	 * text.
	 */
	public void setQueryConditions(Map queryConditions) {
		this.queryConditions = queryConditions;
	}

	public List getSelectFields() {
		return selectFields;
	}

	/**
	 * A non-empty list makes AbstractDAO select only these properties; null or empty selects whole
	 * rows.
	 */
	public void setSelectFields(List selectFields) {
		this.selectFields = selectFields;
	}

	/**
	 * 以逗号分隔的属性名设置只查询的属性
	 */
	public void setSelectFieldsString(String fields) {
		// Example: " a, ,b " gives [a, b]; an empty string gives an empty list, which selects
		// whole rows.
		List list = new ArrayList();
		String[] names = fields.split(",");
		for (int i = 0; i < names.length; i++) {
			if (names[i].trim().length() > 0)
				list.add(names[i].trim());
		}
		this.selectFields = list;
	}

	public Map getSelectFieldsClass() {
		return selectFieldsClass;
	}

	/**
	 * Maps a field name to a Class; only named SQL queries use it, to type their scalars.
	 */
	public void setSelectFieldsClass(Map selectFieldsClass) {
		this.selectFieldsClass = selectFieldsClass;
	}

	public boolean isSelectFieldsUseVOType() {
		return selectFieldsUseVOType;
	}

	public void setSelectFieldsUseVOType(boolean selectFieldsUseVOType) {
		this.selectFieldsUseVOType = selectFieldsUseVOType;
	}
}
