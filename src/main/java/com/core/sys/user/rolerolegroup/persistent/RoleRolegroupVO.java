/*
 * Holds one link between a role group code and a role code, plus creation, start and stop dates.
 * Identity rests only on the code pair: equals, hashCode and toString read groupCode and roleCode
 * and ignore all three dates. So two links with the same codes but different stop dates compare
 * equal and would collapse into one entry in a HashSet. The same pair is the composite key that
 * RoleRolegroupAction declares.
 */
package com.core.sys.user.rolerolegroup.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;
import org.apache.commons.lang.builder.ToStringBuilder;

/**
 * 角色和角色组关系对象
 * 
 */
public class RoleRolegroupVO extends BaseVO implements ManageLog
{

    private static final long serialVersionUID = 1600091024042083736L;

    /**
     * Code of the role group on one side of the link. Together with roleCode it forms the object's
     * identity.
     */
    private String            groupCode;

    private String            roleCode;

    private java.util.Date    createtime;

    /**
     * Start date of the link. The field name is used exactly as spelled by its accessors.
     */
    private java.util.Date    starTtime;

    private java.util.Date    stopTime;

    /**
     * Sets every field in one step. The dates are stored as given, so the caller keeps the same
     * Date objects.
     */
    public RoleRolegroupVO(String groupCode, String roleCode, java.util.Date createtime, java.util.Date starTtime, java.util.Date stopTime)
    {
        this.groupCode = groupCode;
        this.roleCode = roleCode;
        this.createtime = createtime;
        this.starTtime = starTtime;
        this.stopTime = stopTime;
    }

    /**
     * No-argument constructor, leaving all fields null for callers that fill the object through
     * setters.
     */
    public RoleRolegroupVO()
    {
    }

    /**
     * 构造函数
     * @param groupCode
     * @param roleCode
     */
    public RoleRolegroupVO(String groupCode, String roleCode)
    {
        // Sets only the key pair and leaves the three dates null.
        this.groupCode = groupCode;
        this.roleCode = roleCode;
    }

    /**
     * @return 返回 groupCode。
     */
    public String getGroupCode()
    {
        return groupCode;
    }

    /**
     * @param groupCode
     *            要设置的 groupCode。
     */
    public void setGroupCode(String groupCode)
    {
        this.groupCode = groupCode;
    }

    /**
     * @return 返回 roleCode。
     */
    public String getRoleCode()
    {
        return roleCode;
    }

    /**
     * @param roleCode
     *            要设置的 roleCode。
     */
    public void setRoleCode(String roleCode)
    {
        this.roleCode = roleCode;
    }

    public java.util.Date getCreatetime()
    {
        return createtime;
    }

    public void setCreatetime(java.util.Date createtime)
    {
        this.createtime = createtime;
    }

    public java.util.Date getStarTtime()
    {
        return starTtime;
    }

    public void setStarTtime(java.util.Date starTtime)
    {
        this.starTtime = starTtime;
    }

    public java.util.Date getStopTime()
    {
        return stopTime;
    }

    public void setStopTime(java.util.Date stopTime)
    {
        this.stopTime = stopTime;
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#toString()
     */
    public String toString()
    {
        // Prints the key pair only, so the dates never appear in logs that use this string.
        return new ToStringBuilder(this).append("groupCode", this.getGroupCode()).append("roleCode", this.getRoleCode()).toString();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#equals(java.lang.Object)
     */
    public boolean equals(Object other)
    {
        // instanceof is false for null, so equals(null) returns false. A RoleRolegroupForm passes
        // this test because it is a subclass, so a form and a VO with the same codes are equal.
        if (!(other instanceof RoleRolegroupVO))
        {
            return false;
        }
        RoleRolegroupVO castOther = (RoleRolegroupVO) other;
        // EqualsBuilder treats two null codes as equal, so two empty objects compare equal.
        return new EqualsBuilder().append(this.getGroupCode(), castOther.getGroupCode()).append(this.getRoleCode(), castOther.getRoleCode()).isEquals();
    }

    /*
     * (non-Javadoc)
     * 
     * @see java.lang.Object#hashCode()
     */
    public int hashCode()
    {
        // Hashes the same two fields that equals compares, in the same order, so equal objects
        // always get equal hash codes.
        return new HashCodeBuilder().append(this.getGroupCode()).append(this.getRoleCode()).toHashCode();
    }
}
