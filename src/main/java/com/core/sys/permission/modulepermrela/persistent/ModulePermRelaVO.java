/*
 * A value object for a single link between a module code and a permission code. It extends BaseVO
 * and implements ManageLog.
 */
package com.core.sys.permission.modulepermrela.persistent;

import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.sysadmin.ManageLog;

import org.apache.commons.lang.builder.EqualsBuilder;
import org.apache.commons.lang.builder.HashCodeBuilder;

/**
 * 菜单和权限的对应关系。
 */
public class ModulePermRelaVO extends BaseVO implements ManageLog {
    //菜单编号
    private String moduleCode;
    //权限编号
    private String permCode;

    public ModulePermRelaVO(String moduleCode, String permCode) {
        this.moduleCode = moduleCode;
        this.permCode = permCode;
    }

    public ModulePermRelaVO() {
    }

    public String getModuleCode() {
        return moduleCode;
    }

    public void setModuleCode(String moduleCode) {
        this.moduleCode = moduleCode;
    }

    public String getPermCode() {
        return permCode;
    }

    public void setPermCode(String permCode) {
        this.permCode = permCode;
    }

    /**
     * @see Object#equals(Object)
     */
    public boolean equals(Object other) {
        // This also returns false for null, so two objects are equal only when both codes match.
        if (!(other instanceof ModulePermRelaVO)) {
            return false;
        }
        ModulePermRelaVO castOther = (ModulePermRelaVO) other;
        // Null codes are compared by EqualsBuilder without throwing, so two objects whose codes
        // are both null count as equal.
        return new EqualsBuilder().append(getModuleCode(), castOther.getModuleCode())
                .append(getPermCode(), castOther.getPermCode()).isEquals();
    }

    /**
     * @see Object#hashCode()
     */
    public int hashCode() {
        // The hash code is built from the same two fields as equals, so equal objects always share
        // a hash code and hashed collections can rely on it.
        return new HashCodeBuilder().append(getModuleCode()).append(getPermCode()).toHashCode();
    }
}
