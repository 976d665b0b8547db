/*
 * Control contract for permission detail records. It covers create, removal by value object or by
 * key, update, find by key and typed query. It also declares doQueryAllPermDtls, which accepts any
 * DBQueryParam instead of the specific PermDetailDBParam.
 */
package com.core.sys.permission.permdetail.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.permdetail.persistent.PermDetailDBParam;
import com.core.sys.permission.permdetail.persistent.PermDetailVO;

import java.io.Serializable;

public interface PermDetail extends AbstractControl {

	public PermDetailVO doCreate(PermDetailVO vo) throws Exception;
	
	public void doRemoveByVO(PermDetailVO vo) throws Exception;
	
	public void doRemoveByPK(Serializable pk) throws Exception;

	public PermDetailVO doUpdate(PermDetailVO vo) throws Exception; 
	
	public PermDetailVO doFindByPk(Serializable pk) throws Exception; 
	
	public DataPackage doQuery(PermDetailDBParam params) throws Exception;
	
	/**
	 * Because the parameter is the base DBQueryParam type, callers are not tied to
	 * PermDetailDBParam here.
	 */
	public DataPackage doQueryAllPermDtls(DBQueryParam param) throws Exception;

}
