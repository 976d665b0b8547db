/*
 * Serializes any page object to the response body as JSON, using a date pattern the caller
 * chooses.
 */
package com.core.sys.util;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.text.SimpleDateFormat;

import javax.servlet.http.HttpServletResponse;

/**
 * 把分页结果(DataPackage 或 DataTablePage)以 JSON 写入应答
 */
public class PageUtils {

	public static void writePage(Object page, HttpServletResponse response, String dateFormat) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		mapper.setDateFormat(new SimpleDateFormat(dateFormat));
		// Set before getWriter so that the writer encodes UTF-8. A charset set after the writer is
		// obtained would not apply.
		response.setContentType("application/json;charset=UTF-8");
		mapper.writeValue(response.getWriter(), page);
	}
}
