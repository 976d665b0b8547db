/*
 * Declares the control operations for links between a module and a permission. It covers create,
 * remove by value object or by key, update, find by key and filtered query on ModulePermRelaVO,
 * plus two lookups driven by a module code. ModulePermRelaBO implements it.
 */
package com.core.sys.permission.modulepermrela.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaDBParam;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaVO;
import com.core.sys.permission.modulepermrela.web.ModulePermRelaWebParam;

import java.io.Serializable;
import java.util.Collection;

public interface ModulePermRela extends AbstractControl {
    public ModulePermRelaVO doCreate(ModulePermRelaVO vo) throws Exception;

    public void doRemoveByVO(ModulePermRelaVO vo) throws Exception;

    public void doRemoveByPK(Serializable pk) throws Exception;

    public ModulePermRelaVO doUpdate(ModulePermRelaVO vo) throws Exception;

    public ModulePermRelaVO doFindByPk(Serializable pk) throws Exception;

    public DataPackage doQuery(ModulePermRelaDBParam params) throws Exception;

    /**
     * The rows in the result hold one entry per permission, and each entry collects that
     * permission's data items, as ModulePermRelaBO builds them.
     */
    public DataPackage doQueryRelaPermsWithMenu(String selectedModuleCode) throws Exception;

    /**
     * Only the module code in the web parameter is used as a filter.
     */
    public Collection doQueryExistSetPerm(ModulePermRelaWebParam params) throws Exception;
}
