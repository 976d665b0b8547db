/*
 * Module (menu) record forming a tree through parentCode; implementing ManageLog marks it for
 * management logging on changes. moduleUri holds an access path for the module. moduleType and
 * moduleView are plain strings whose values the class does not check. Equality, hashing and
 * toString depend on moduleCode alone, so other fields can differ between equal instances.
 */
package com.core.sys.module.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 模块(菜单)
 */
public class ModuleVO extends BaseVO implements ManageLog {

	private static final long serialVersionUID = 3318540519842617371L;

	/** 模块编码 */
	private String moduleCode;

	/** 模块名称 */
	private String moduleName;

	/** 模块类别 0:顶级 1:子系统 2:分支 3:菜单项 */
	private String moduleType;

	/** 访问路径 */
	private String moduleUri;

	/** 是否显示 */
	private String moduleView;

	/** 模块描述 */
	private String moduleDesc;

	/** 父模块编码, 顶级为 -1 */
	private String parentCode;

	/**
	 * Needed for reflective creation and for copying properties between form and VO.
	 */
	public ModuleVO() {
	}

	/**
	 * Builds a key-only instance, for example to pass as a primary key to a find or remove.
	 */
	public ModuleVO(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getModuleCode() {
		return moduleCode;
	}

	public void setModuleCode(String moduleCode) {
		this.moduleCode = moduleCode;
	}

	public String getModuleName() {
		return moduleName;
	}

	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}

	public String getModuleType() {
		return moduleType;
	}

	public void setModuleType(String moduleType) {
		this.moduleType = moduleType;
	}

	/**
	 * Stored as given; this class does not normalise the path.
	 */
	public String getModuleUri() {
		return moduleUri;
	}

	public void setModuleUri(String moduleUri) {
		this.moduleUri = moduleUri;
	}

	public String getModuleView() {
		return moduleView;
	}

	public void setModuleView(String moduleView) {
		this.moduleView = moduleView;
	}

	public String getModuleDesc() {
		return moduleDesc;
	}

	public void setModuleDesc(String moduleDesc) {
		this.moduleDesc = moduleDesc;
	}

	public String getParentCode() {
		return parentCode;
	}

	/**
	 * The top-level value -1 is a string, so comparisons must use "-1".
	 */
	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}

	public String toString() {
		return new ToStringBuilder(this).append("moduleCode", getModuleCode()).toString();
	}

	public boolean equals(Object other) {
		// instanceof admits subclasses, so a subclass with the same moduleCode is equal to this
		// object.
		if (!(other instanceof ModuleVO)) return false;
		ModuleVO castOther = (ModuleVO) other;
		return new EqualsBuilder().append(this.getModuleCode(), castOther.getModuleCode()).isEquals();
	}

	public int hashCode() {
		// Only moduleCode is hashed, matching equals; changing moduleCode while the object sits in
		// a hash set breaks lookups.
		return new HashCodeBuilder().append(getModuleCode()).toHashCode();
	}
}
