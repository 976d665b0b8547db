/*
 * Adapts a DataPackage to the DataTables reply shape, echoing the request's draw counter so the
 * client can match each reply to its request.
 */
package com.core.sys.util.object;

import com.core.jop.infrastructure.db.DataPackage;
import com.opensymphony.xwork2.ActionContext;

import java.util.List;

import org.apache.struts2.ServletActionContext;

/**
 * DataTables 服务端分页的应答: draw 取自请求, recordsTotal 与 recordsFiltered 为总行数, data 为当页数据
 */
public class DataTablePage {

	/** 请求参数名: 其值为 DataTable 时按 DataTables 的形式应答 */
	public static final String DT = "dt";

	public static final String DataTable = "DataTable";

	private int draw;

	private int recordsTotal;

	private int recordsFiltered;

	private List data;

	public DataTablePage(DataPackage dp) {
		// Outside a Struts action context, as in plain unit tests, no request is read and draw
		// stays 0.
		String d = ActionContext.getContext() == null ? null
				: ServletActionContext.getRequest().getParameter("draw");
		// A draw parameter that is not an integer throws NumberFormatException.
		this.draw = d == null ? 0 : Integer.parseInt(d);
		this.recordsTotal = dp.getRowCount();
		// Both counts take the package's row count, so the total and filtered counts never differ.
		this.recordsFiltered = dp.getRowCount();
		this.data = dp.getDatas();
	}

	public int getDraw() {
		return draw;
	}

	public int getRecordsTotal() {
		return recordsTotal;
	}

	public int getRecordsFiltered() {
		return recordsFiltered;
	}

	public List getData() {
		return data;
	}
}
