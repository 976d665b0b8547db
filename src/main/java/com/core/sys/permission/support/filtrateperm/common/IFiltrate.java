package com.core.sys.permission.support.filtrateperm.common;

import java.util.List;

/**
 * 权限值过滤: 从可选值(ExtraPerm, 编码为值)中保留授权人自己的值 target 所能及的值
 */
public interface IFiltrate {
	/**
	 * The implementations here return a new list and only read options.
	 */
	public List doFiltrate(List options, String target);
}
