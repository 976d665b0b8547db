package com.core.sys.util;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.beanutils.PropertyUtils;

/**
 * 把分页结果(DataPackage 或 DataTablePage)以 JSON 写入应答
 */
public class PageUtils {

	public static void writePage(Object page, HttpServletResponse response, String dateFormat) throws Exception {
		StringBuilder sb = new StringBuilder();
		toJson(page, sb, new SimpleDateFormat(dateFormat));
		response.setContentType("application/json;charset=UTF-8");
		response.getWriter().write(sb.toString());
	}

	private static void toJson(Object o, StringBuilder sb, SimpleDateFormat df) throws Exception {
		if (o == null) {
			sb.append("null");
		} else if (o instanceof Number || o instanceof Boolean) {
			sb.append(o);
		} else if (o instanceof Date) {
			quote(df.format((Date) o), sb);
		} else if (o instanceof CharSequence || o instanceof Character) {
			quote(o.toString(), sb);
		} else if (o instanceof Map) {
			sb.append('{');
			for (Iterator i = ((Map) o).entrySet().iterator(); i.hasNext();) {
				Map.Entry e = (Map.Entry) i.next();
				if ("class".equals(e.getKey())) {
					continue;
				}
				if (sb.charAt(sb.length() - 1) != '{') {
					sb.append(',');
				}
				quote(String.valueOf(e.getKey()), sb);
				sb.append(':');
				toJson(e.getValue(), sb, df);
			}
			sb.append('}');
		} else if (o instanceof Collection) {
			Object[] items = ((Collection) o).toArray();
			sb.append('[');
			for (int i = 0; i < items.length; i++) {
				if (i > 0) {
					sb.append(',');
				}
				toJson(items[i], sb, df);
			}
			sb.append(']');
		} else {
			toJson(PropertyUtils.describe(o), sb, df);
		}
	}

	private static void quote(String s, StringBuilder sb) {
		sb.append('"');
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c < 0x20 || c == '<') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		sb.append('"');
	}
}
