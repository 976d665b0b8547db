/*
 * Result of a query: the current page of rows, the total count of matching rows, and the page
 * number and size used.
 */
package com.core.jop.infrastructure.db;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 查询结果包: 当页数据、满足条件的总行数、页码与页容量
 */
public class DataPackage implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Starts as an empty list, so an unfilled package still returns a list.
	 */
	private List datas = new ArrayList();

	private int rowCount;

	/**
	 * When no paging is applied, pageNo stays 1 and pageSize stays 0.
	 */
	private int pageNo = 1;

	private int pageSize;

	public List getDatas() {
		return datas;
	}

	public void setDatas(List datas) {
		this.datas = datas;
	}

	public int getRowCount() {
		return rowCount;
	}

	public void setRowCount(int rowCount) {
		this.rowCount = rowCount;
	}

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getPageSize() {
		return pageSize;
	}

	public void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}
}
