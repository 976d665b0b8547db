/*
 * Holds one menu's extra permission as a serializable bean. Each entry of permData is itself an
 * ExtraPerm, so a permission carries its own allowed values, and the IFiltrate implementations
 * narrow those values.
 */
package com.core.sys.permission.support;

import java.io.Serializable;
import java.util.List;

/**
 * 菜单的附加权限: 权限编码、名称、类型(0 控件, 1 业务), permData 为其可选值(每个也是 ExtraPerm,
 * 编码为值, 名称为值的说明)
 */
public class ExtraPerm implements Serializable {

	private static final long serialVersionUID = 1L;

	private String permCode;

	private String permName;

	private String permType;

	/**
	 * This is a raw List. The filters cast each element to ExtraPerm, so any other element type
	 * fails with ClassCastException when filtered.
	 */
	private List permData;

	public String getPermCode() {
		return permCode;
	}

	public void setPermCode(String permCode) {
		this.permCode = permCode;
	}

	public String getPermName() {
		return permName;
	}

	public void setPermName(String permName) {
		this.permName = permName;
	}

	public String getPermType() {
		return permType;
	}

	public void setPermType(String permType) {
		this.permType = permType;
	}

	public List getPermData() {
		return permData;
	}

	public void setPermData(List permData) {
		this.permData = permData;
	}
}
