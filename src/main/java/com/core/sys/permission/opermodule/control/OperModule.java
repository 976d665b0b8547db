/*
 * Declares the control operations for an operator's temporary menus. It covers create, remove,
 * update, find and query on OperModuleVO, plus a lookup of temporary menus by operator id.
 */
package com.core.sys.permission.opermodule.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.opermodule.persistent.OperModuleDBParam;
import com.core.sys.permission.opermodule.persistent.OperModuleVO;

import java.io.Serializable;

/**
 * 操作员的临时菜单
 */
public interface OperModule extends AbstractControl {
    public OperModuleVO doCreate(OperModuleVO vo) throws Exception;

    public void doRemoveByVO(OperModuleVO vo) throws Exception;

    public void doRemoveByPK(Serializable pk) throws Exception;

    public OperModuleVO doUpdate(OperModuleVO vo) throws Exception;

    public OperModuleVO doFindByPk(Serializable pk) throws Exception;

    public DataPackage doQuery(OperModuleDBParam params) throws Exception;

    /**
     * Takes the operator id as a plain string and returns the matching rows in a DataPackage.
     */
    public DataPackage doQueryTempAuthMemusByOperId(String operId) throws Exception;
}
