/*
 * Narrows business permission values by comparing codes as text, keeping the grantor's own value
 * and every later one.
 */
package com.core.sys.permission.support.filtrateperm.common;

import com.core.sys.permission.support.ExtraPerm;

import java.util.ArrayList;
import java.util.List;

/**
 * 业务权限(类型 "1")过滤: 值 A 到 D 由宽到窄, 保留 target 本身及更窄的值
 */
public class BizFiltrate implements IFiltrate {

	public List doFiltrate(List options, String target) {
		List result = new ArrayList();
		for (int i = 0; i < options.size(); i++) {
			ExtraPerm option = (ExtraPerm) options.get(i);
			// Uses case-insensitive string order. With target "b" and options A, B, C, D, the
			// codes B, C and D pass. A null target keeps nothing, and a null permCode throws.
			if (target != null && option.getPermCode().compareToIgnoreCase(target) >= 0)
				result.add(option);
		}
		return result;
	}
}
