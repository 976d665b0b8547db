/*
 * Holds one dictionary item: its code, group code, name, description, sort order, state and state
 * date, each with a getter and setter. Identity rests on dictCode alone, because equals, hashCode
 * and toString read only that field. Two items with the same dictCode therefore compare equal
 * whatever their group, name or state. DictItemBO passes these objects to and from DictItemDAO,
 * casting the DAO's results back to this type.
 */
package com.core.sys.dictitem.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class DictItemVO extends BaseVO implements ManageLog {

    private static final long serialVersionUID = 8291511428778293290L;

    private java.lang.String dictCode;

    private java.lang.String groupCode;

    private java.lang.String dictName;

    private java.lang.String dictDesc;

    /**
     * This is a boxed Short, so an item built without a sort order carries null instead of zero.
     */
    private java.lang.Short sortOrder;

    private java.lang.String dictState;

    private java.util.Date stateDate;



	/**
	 * This is the full constructor. The shorter ones below set only code, group and name, or only
	 * code and name, and leave the rest null.
	 */
	public DictItemVO(String dictCode, String groupCode, String dictName,
			String dictDesc, Short sortOrder, String dictState, Date stateDate) {
		super();
		this.dictCode = dictCode;
		this.groupCode = groupCode;
		this.dictName = dictName;
		this.dictDesc = dictDesc;
		this.sortOrder = sortOrder;
		this.dictState = dictState;
		this.stateDate = stateDate;
	}

	public DictItemVO() {
		super();
	}

	public DictItemVO(String dictCode, String groupCode, String dictName) {
		super();
		this.dictCode = dictCode;
		this.groupCode = groupCode;
		this.dictName = dictName;
	}

	public DictItemVO(String dictCode, String dictName) {
		super();
		this.dictCode = dictCode;
		this.dictName = dictName;
	}

	public java.lang.String getDictCode() {
		return dictCode;
	}

	public void setDictCode(java.lang.String dictCode) {
		this.dictCode = dictCode;
	}

	public java.lang.String getGroupCode() {
		return groupCode;
	}

	public void setGroupCode(java.lang.String groupCode) {
		this.groupCode = groupCode;
	}

	public java.lang.String getDictName() {
		return dictName;
	}

	public void setDictName(java.lang.String dictName) {
		this.dictName = dictName;
	}

	public java.lang.String getDictDesc() {
		return dictDesc;
	}

	public void setDictDesc(java.lang.String dictDesc) {
		this.dictDesc = dictDesc;
	}

	public java.lang.Short getSortOrder() {
		return sortOrder;
	}

	public void setSortOrder(java.lang.Short sortOrder) {
		this.sortOrder = sortOrder;
	}

	public java.lang.String getDictState() {
		return dictState;
	}

	public void setDictState(java.lang.String dictState) {
		this.dictState = dictState;
	}

	public java.util.Date getStateDate() {
		return stateDate;
	}

	public void setStateDate(java.util.Date stateDate) {
		this.stateDate = stateDate;
	}

	
	/**
	 * Prints only dictCode, so items that differ in other fields look alike in this output.
	 */
	public String toString() {
		return new ToStringBuilder(this).append("dictCode", this.getDictCode()).toString();
	}

	/**
	 * Null and any non-DictItemVO are unequal because instanceof fails for them. Two items whose
	 * dictCode is null compare equal, since EqualsBuilder treats two nulls as equal.
	 */
	public boolean equals(Object other) {
		if (!(other instanceof DictItemVO)) {
			return false;
		}
		DictItemVO castOther = (DictItemVO) other;
		return new EqualsBuilder().append(this.getDictCode(),
				castOther.getDictCode()).isEquals();
	}

	/**
	 * Hashes the same single field that equals compares, so equal items always produce equal hash
	 * codes.
	 */
	public int hashCode() {
		return new HashCodeBuilder().append(this.getDictCode()).toHashCode();
	}


}
