/*
 * Declares the dictionary item service contract: create, update and remove by value object, lookup
 * by key, a filtered query, a full listing and a lookup by group code. DictItemBO is the
 * implementation.
 */
package com.core.sys.dictitem.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DBAccessUser;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.dictitem.persistent.DictItemVO;
import com.core.sys.dictitem.persistent.DictitemDBParam;

import java.io.Serializable;
import java.util.Collection;

public interface DictItem extends AbstractControl {

	public DictItemVO doCreate(DictItemVO dictitemVO) throws Exception;

	public void doRemove(DictItemVO dictitemVO) throws Exception;

	public void doRemoveByVO(DictItemVO dictitemVO) throws Exception;

	public DictItemVO doUpdate(DictItemVO dictitemVO) throws Exception;

	public DictItemVO doFindByPk(java.io.Serializable pk) throws Exception;

	public DataPackage doQuery(DictitemDBParam param) throws Exception;

	/**
	 * Unlike the other methods, it takes the DBAccessUser explicitly and returns a plain
	 * Collection rather than a DataPackage.
	 */
	public Collection doFindAll(DBAccessUser dbAccessUser) throws Exception;

	public DataPackage doFindByGroupCode(String groupCode) throws Exception;

}
