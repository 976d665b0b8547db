/*
 * Holds one link between an operator and a role, with creation, start and stop times. Identity
 * rests on the operator id and role code alone: equals, hashCode and toString use just those two,
 * so the three dates never affect comparison or hashing. It implements ManageLog and is the VO
 * class bound to OperRoleDAO and OperRoleAction.
 */
package com.core.sys.user.operrole.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import java.util.Date;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

public class OperRoleVO extends BaseVO implements ManageLog {

    private static final long serialVersionUID = 5811144540710366726L;
    private String            operId;
    private String            roleCode;
    /**
     * Only stored here; nothing in this class fills it in.
     */
    private Date              createtime;
    private Date              starTtime;
    private Date              stopTime;

    public OperRoleVO(String operId, String roleCode, Date createtime, Date starTtime, Date stopTime) {
        this.operId = operId;
        this.roleCode = roleCode;
        this.createtime = createtime;
        this.starTtime = starTtime;
        this.stopTime = stopTime;
    }

    public OperRoleVO() {
    }

    /**
     * Leaves all three dates null; the explicit super() call does the same as the implicit one.
     */
    public OperRoleVO(String operId, String roleCode) {
        super();
        this.operId = operId;
        this.roleCode = roleCode;
    }

    public String getOperId() {
        return this.operId;
    }

    public void setOperId(String operId) {
        this.operId = operId;
    }

    public String getRoleCode() {
        return this.roleCode;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    public Date getCreatetime() {
        return this.createtime;
    }

    public void setCreatetime(Date createtime) {
        this.createtime = createtime;
    }

    public Date getStarTtime() {
        return this.starTtime;
    }

    public void setStarTtime(Date starTtime) {
        this.starTtime = starTtime;
    }

    public Date getStopTime() {
        return this.stopTime;
    }

    public void setStopTime(Date stopTime) {
        this.stopTime = stopTime;
    }

    public String toString() {
        return (new ToStringBuilder(this)).append("operId", getOperId()).append("roleCode", getRoleCode()).toString();
    }

    /**
     * Uses instanceof, so an OperRoleForm can equal an OperRoleVO with the same two keys;
     * EqualsBuilder treats two null ids as equal.
     */
    public boolean equals(Object other) {
        if (!(other instanceof OperRoleVO)) {
            return false;
        }
        OperRoleVO castOther = (OperRoleVO) other;
        return (new EqualsBuilder()).append(this.getOperId(), castOther.getOperId()).append(this.getRoleCode(), castOther.getRoleCode())
                .isEquals();
    }

    /**
     * Hashes the same two fields that equals compares, so equal objects get equal hashes; changing
     * either key after the object is put into a HashSet or HashMap loses the entry.
     */
    public int hashCode() {
        return (new HashCodeBuilder()).append(this.getOperId()).append(this.getRoleCode()).toHashCode();
    }
}
