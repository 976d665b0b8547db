/*
 * Delegates doFiltrate to an IFiltrate that must be set first through setFiltrate; calling
 * doFiltrate with none set throws a NullPointerException.
 */
package com.core.sys.permission.support.filtrateperm;

import com.core.sys.permission.support.filtrateperm.common.IFiltrate;

import java.util.List;

/**
 * 权限过滤基类，委托给 IFiltrate 实现
 */
public abstract class AbsFiltrate {
	
	IFiltrate filtrate;
	
	public void setFiltrate(IFiltrate filtrate) {
		this.filtrate = filtrate;
	}

	@SuppressWarnings("unchecked")
	public List doFiltrate(List source, String target) {
		return filtrate.doFiltrate(source, target);
	}
	
}
