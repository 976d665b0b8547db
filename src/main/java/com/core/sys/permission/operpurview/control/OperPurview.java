/*
 * Declares the control contract for operator function-permission records. It covers create,
 * removal by value object or by key, update, find by key and parameterised query, plus a lookup of
 * one operator's permissions within a module.
 */
package com.core.sys.permission.operpurview.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.operpurview.persistent.OperPurviewDBParam;
import com.core.sys.permission.operpurview.persistent.OperPurviewVO;

import java.io.Serializable;

public interface OperPurview extends AbstractControl {

	public OperPurviewVO doCreate(OperPurviewVO vo) throws Exception;
	
	public void doRemoveByVO(OperPurviewVO vo) throws Exception;
	
	public void doRemoveByPK(Serializable pk) throws Exception;

	public OperPurviewVO doUpdate(OperPurviewVO vo) throws Exception; 
	
	public OperPurviewVO doFindByPk(Serializable pk) throws Exception; 
	
	public DataPackage doQuery(OperPurviewDBParam params) throws Exception;

	/**
	 * Returns the permCode and permData rows for the given operator and module in one unpaged
	 * result.
	 */
	public DataPackage doQueryTargetOperPerms(String targetOperId, String selectedModuleCode) throws Exception;
    
}
