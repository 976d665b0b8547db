/*
 * Declares the management log service contract: recording and creating entries, removal by value
 * object or by primary key, update, lookup by key and three query forms. Every query returns a
 * DataPackage. ManagelogBO implements it.
 */
package com.core.sys.function.businesslog.managelog.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.function.businesslog.managelog.persistent.ManagelogDBParam;
import com.core.sys.function.businesslog.managelog.persistent.ManagelogVO;

import java.io.Serializable;
import java.util.List;

public interface Managelog extends AbstractControl {

	public ManagelogVO doRecordLog(ManagelogVO managlog) throws Exception;

	public ManagelogVO doCreate(ManagelogVO managlog) throws Exception;

	public void doRemoveByVO(ManagelogVO managlog) throws Exception;

	public void doRemoveByPK(Serializable id) throws Exception;

	public ManagelogVO doUpdate(ManagelogVO managlog) throws Exception;

	public ManagelogVO doFindByPk(java.io.Serializable pk) throws Exception;

	public DataPackage doQuery(ManagelogDBParam param) throws Exception;

	public DataPackage getAllSubList(ManagelogDBParam param) throws Exception;

	/**
	 * Takes a list alongside the query parameters. ManagelogBO passes both straight to the DAO's
	 * queryList.
	 */
	public DataPackage getList(ManagelogDBParam managelogDBParam,
			List orgDataPrivileges) throws Exception;
}
