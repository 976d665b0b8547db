/*
 * Value object for a zone record holding code, number and area strings. Equality, hashing and the
 * string form use zoneCode alone. OrgAction keys one by the organisation code on save, and when
 * editing copies a parent's zoneArea into the form's pdType.
 */
package com.core.sys.org.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class ZoneinfoVO extends BaseVO implements ManageLog {
    public String getZoneArea() {
		return zoneArea;
	}

	public void setZoneArea(String zoneArea) {
		this.zoneArea = zoneArea;
	}

    private static final long serialVersionUID = -7110117531465201730L;

    public ZoneinfoVO(String zoneCode, String zoneNo) {
        this.zoneCode = zoneCode;
        this.zoneNo = zoneNo;
    }
    
    public ZoneinfoVO() {

	}

	public ZoneinfoVO(String zoneCode) {
        this.zoneCode = zoneCode;
    }
    
    /**
     * Key field read by equals, hashCode and toString.
     */
    private String zoneCode;

    public String getZoneCode() {
        return zoneCode;
    }

    public void setZoneCode(String zoneCode) {
        this.zoneCode = zoneCode;
    }

    private String zoneNo;
    
    public String getZoneNo() {
        return zoneNo;
    }

    public void setZoneNo(String zoneNo) {
        this.zoneNo = zoneNo;
    }

	/**
	 * Not part of equality or hashing; OrgAction.doEdit reads it as the parent type shown in the
	 * form.
	 */
	private String zoneArea;
 

    public String toString() {
           return new ToStringBuilder(this).append("zoneCode", getZoneCode()).toString();
    }

    /**
     * Only zoneCode is compared, so code "Z1" with number "01" equals code "Z1" with number "02".
     * ZoneinfoForm instances also pass the instanceof check.
     */
    public boolean equals(Object other) {
        if (!(other instanceof ZoneinfoVO))return false;
        ZoneinfoVO castOther = (ZoneinfoVO) other;
        return new EqualsBuilder().append(this.getZoneCode(), castOther.getZoneCode())
                .isEquals();
    }

    public int hashCode() {
        return new HashCodeBuilder().append(getZoneCode()).toHashCode();
    }
}
