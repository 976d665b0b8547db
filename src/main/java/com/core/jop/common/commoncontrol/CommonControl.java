/*
 * Declares value-object operations for a control: create, update, remove by object or Serializable
 * key, lookup by key and a condition query returning a DataPackage, plus the value-object class
 * accessors.
 */
package com.core.jop.common.commoncontrol;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;

import java.io.Serializable;

public interface CommonControl extends AbstractControl {
	public Class getVoClass();

	public void setVoClass(Class voClass);

	public Object doCreate(Object vo) throws Exception;

	public void doRemoveByVO(Object vo) throws Exception;

	public void doRemoveByPK(Serializable pk) throws Exception;

	public Object doUpdate(Object vo) throws Exception;

	public Object doFindByPk(Serializable pk) throws Exception;

	/**
	 * 根据条件对象进行查询
	 * 
	 * @param queryVo
	 * @return DataPackage
	 */
	public DataPackage doQuery(Object queryVo) throws Exception;
}
