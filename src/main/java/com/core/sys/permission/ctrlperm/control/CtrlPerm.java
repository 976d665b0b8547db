/*
 * Declares the permission control contract: create, update, remove, find and query permission
 * records, list the permissions tied to a module, and answer whether an operator holds a
 * permission, checked either by URI or by permission id.
 */
package com.core.sys.permission.ctrlperm.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.ctrlperm.persistent.CtrlPermDBParam;
import com.core.sys.permission.ctrlperm.persistent.CtrlPermVO;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaVO;

import java.io.Serializable;
import java.util.Collection;

/**
 * 权限管理
 */
public interface CtrlPerm extends AbstractControl {
    public CtrlPermVO doCreate(CtrlPermVO vo) throws Exception;

    public void doRemoveByVO(CtrlPermVO vo) throws Exception;

    /**
     * Returns a status string rather than void, so callers can tell a refused removal from a
     * completed one.
     */
    public String doRemoveByPK(Serializable pk) throws Exception;

    public CtrlPermVO doUpdate(CtrlPermVO vo) throws Exception;

    public CtrlPermVO doFindByPk(Serializable pk) throws Exception;

    public DataPackage doQuery(CtrlPermDBParam param) throws Exception;

    public DataPackage doQueryAllPerms(DBQueryParam param) throws Exception;

    public Collection doQueryPermsWithSetted(ModulePermRelaVO vo)
            throws Exception;

    /**
     * Both checks give a yes-or-no answer for a single operator code.
     */
    public boolean doCheckURIPermission(String oprcode, String currentURI)
            throws Exception;

    public boolean doCheckPermission(String oprcode, String permissionId)
            throws Exception;

}
