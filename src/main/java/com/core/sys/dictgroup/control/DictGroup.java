/*
 * Defines create, remove, update, lookup and query operations on dictionary groups. Records are
 * removed either by a whole DictGroupVO or by a primary key, and query returns a DataPackage
 * filtered by a DictGroupDBParam.
 */
package com.core.sys.dictgroup.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.dictgroup.persistent.DictGroupDBParam;
import com.core.sys.dictgroup.persistent.DictGroupVO;

import java.io.Serializable;

public interface DictGroup extends AbstractControl {

	public DictGroupVO doCreate(DictGroupVO vo) throws Exception ;

	public void doRemoveByVO(DictGroupVO vo) throws Exception ;

	public void doRemoveByPK(Serializable pk) throws Exception ;

	public DictGroupVO doUpdate(DictGroupVO vo) throws Exception ;

	public DictGroupVO doFindByPk(Serializable pkVal) throws Exception;

	public DataPackage doQuery(DictGroupDBParam params) throws Exception;

}
