/*
 * Narrows widget permission values to those a grantor holding target may pass on.
 */
package com.core.sys.permission.support.filtrateperm.common;

import com.core.sys.permission.support.ExtraPerm;

import java.util.ArrayList;
import java.util.List;

/**
 * 控件权限(类型 "0")过滤: T/1 允许, F/0 不允许; 允许者可授出两种值, 不允许者只能授出不允许
 */
public class WidgetFiltrate implements IFiltrate {

	public List doFiltrate(List options, String target) {
		// Any target other than T, t or 1, null included, counts as not allowed.
		boolean allowed = "T".equalsIgnoreCase(target) || "1".equals(target);
		List result = new ArrayList();
		for (int i = 0; i < options.size(); i++) {
			ExtraPerm option = (ExtraPerm) options.get(i);
			String code = option.getPermCode();
			// An option is kept if the grantor is allowed or if its own code is F, f or 0. With
			// target "F" and options T and F, only F is kept.
			if (allowed || "F".equalsIgnoreCase(code) || "0".equals(code))
				result.add(option);
		}
		return result;
	}
}
