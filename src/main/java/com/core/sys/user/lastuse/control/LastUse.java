/*
 * Contract for the last-used records kept per operator. It covers create, update, removal by value
 * or by key, lookup by key, and a query driven by a LastUseDBParam that returns a DataPackage.
 */
package com.core.sys.user.lastuse.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.user.lastuse.persistent.LastUseDBParam;
import com.core.sys.user.lastuse.persistent.LastUseVO;

import java.io.Serializable;

public abstract interface LastUse extends AbstractControl {
	
	public abstract LastUseVO doCreate(LastUseVO lastUse) throws Exception;
	
	public abstract void doRemoveByVO(LastUseVO lastUse) throws Exception;
	
	public abstract void doRemoveByPK(Serializable pk) throws Exception;
	
	public abstract LastUseVO doUpdate(LastUseVO lastUse) throws Exception;
	
	public abstract LastUseVO doFindByPk(Serializable pk) throws Exception;
	
	public abstract DataPackage doQuery(LastUseDBParam param) throws Exception;
}
