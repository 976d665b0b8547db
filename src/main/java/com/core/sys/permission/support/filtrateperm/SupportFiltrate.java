/*
 * Chooses the IFiltrate from the permission type: "1" gives BizFiltrate and "0" gives
 * WidgetFiltrate. Any other type leaves none set, so doFiltrate then fails. The main method
 * filters two ExtraPerm entries, with codes T and F, against "f" as a manual check.
 */
package com.core.sys.permission.support.filtrateperm;

import com.core.sys.permission.support.ExtraPerm;
import com.core.sys.permission.support.filtrateperm.common.BizFiltrate;
import com.core.sys.permission.support.filtrateperm.common.WidgetFiltrate;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限过滤支持
 */
@SuppressWarnings("unchecked")
public class SupportFiltrate extends AbsFiltrate{

	public SupportFiltrate(String permType) {
		if("1".equals(permType)) {
			setFiltrate(new BizFiltrate());
		}
		if("0".equals(permType)) {
			setFiltrate(new WidgetFiltrate());
		}
	}
	
	
	
	//test
	public static void main(String[] args) {
		SupportFiltrate sf = new SupportFiltrate("1");
		
		List source = new ArrayList();
		ExtraPerm ep = new ExtraPerm();
		ep.setPermCode("T");
		source.add(ep);
		ExtraPerm ep2 = new ExtraPerm();
		ep2.setPermCode("F");
		source.add(ep2);
		
		List result = sf.doFiltrate(source, "f");
		for(int i=0;i<result.size();i++) {
			ExtraPerm perm = (ExtraPerm) result.get(i);
		}
		
		
	}
}
