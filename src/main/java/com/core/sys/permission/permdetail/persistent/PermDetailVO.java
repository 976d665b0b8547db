/*
 * Holds one permission-detail record: a Long detailId key plus code, type, data and description
 * strings, with bean accessors. Equality and hashing use detailId alone, so the record's identity
 * rests on its key and not on its content. It implements ManageLog, which lets it be passed where
 * that type is expected.
 */
package com.core.sys.permission.permdetail.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

public class PermDetailVO extends BaseVO implements ManageLog {

	//detailId (DETAIL_ID) - primary-key
	private Long detailId;
	//permCode
	private String permCode;
	//permDetaType
	private String permDetaType;
	//permData
	private String permData;
	//permDetaDesc
	private String permDetaDesc;

	public PermDetailVO(
				Long detailId,
					String permCode,
					String permDetaType,
					String permData,
					String permDetaDesc			) {
		this.detailId = detailId;
		this.permCode = permCode;
		this.permDetaType = permDetaType;
		this.permData = permData;
		this.permDetaDesc = permDetaDesc;
	}

	/**
	 * default constructor
	 */
	public PermDetailVO() {
	}
	/**
	 * Partial constructor that leaves permDetaType and permDetaDesc null until their setters are
	 * called.
	 */
	public PermDetailVO(Long detailId,
			String permCode,	String permData) {
		this.detailId = detailId;
		this.permCode = permCode;
		this.permData = permData;
	
	}

	public Long getDetailId() {
		return this.detailId;
	}

	public void setDetailId(Long value) {
		this.detailId = value;
	}

	public String getPermCode() {
		return this.permCode;
	}

	public void setPermCode(String value) {
		this.permCode = value;
	}

	public String getPermDetaType() {
		return this.permDetaType;
	}

	public void setPermDetaType(String value) {
		this.permDetaType = value;
	}

	public String getPermData() {
		return this.permData;
	}

	public void setPermData(String value) {
		this.permData = value;
	}

	public String getPermDetaDesc() {
		return this.permDetaDesc;
	}

	public void setPermDetaDesc(String value) {
		this.permDetaDesc = value;
	}

	/**
	 * Compares detailId only, so records with ids 5 and 5 but different permCode values are equal.
	 * Two records whose ids are both null also compare equal, since EqualsBuilder treats a null
	 * pair as equal. The instanceof check lets a PermDetailForm equal a PermDetailVO with the same
	 * id.
	 */
	public boolean equals(Object other) {
		if ( !(other instanceof PermDetailVO) ) return false;
		PermDetailVO castOther = (PermDetailVO) other;
		return new EqualsBuilder()
			.append(this.getDetailId(), castOther.getDetailId())
			.isEquals();
	}

	/**
	 * Hashes detailId alone, which keeps hashCode consistent with equals; changing detailId after
	 * the record is put in a hash-based collection leaves it in the wrong bucket.
	 */
	public int hashCode() {
		return new HashCodeBuilder()
			.append(this.getDetailId())
			.toHashCode();
	}

}
