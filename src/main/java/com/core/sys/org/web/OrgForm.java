/*
 * Organisation edit form: the OrgVO fields plus display-only values about the parent organisation
 * and a flag to lock code and type in the page.
 */
package com.core.sys.org.web;

import com.core.sys.org.persistent.OrgVO;

/**
 * 组织Form: 组织字段加上级组织类别、上级明细类别和是否禁用编辑
 */
public class OrgForm extends OrgVO {

	/**
	 * Equality and hashing are inherited from OrgVO, so the extra fields never affect equals.
	 */
	private static final long serialVersionUID = 6190337011875458390L;

	/** 上级组织类别 */
	private String parentOrgType;

	/** 上级组织的区域或部门类别 */
	private String pdType;

	/** 是否禁用组织代码和类别 */
	private boolean disabled;

	public String getParentOrgType() {
		return parentOrgType;
	}

	public void setParentOrgType(String parentOrgType) {
		this.parentOrgType = parentOrgType;
	}

	public String getPdType() {
		return pdType;
	}

	public void setPdType(String pdType) {
		this.pdType = pdType;
	}

	/**
	 * A boolean getter named get rather than is, so bean tools read it as property "disabled".
	 */
	public boolean getDisabled() {
		return disabled;
	}

	public void setDisabled(boolean disabled) {
		this.disabled = disabled;
	}
}
