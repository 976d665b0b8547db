/*
 * Declares the control-layer contract for an operator's favourite menus: creating, updating,
 * removing and finding favourite records, plus two lookups that list an operator's favourites or
 * test whether one module is already among them. OperFavorBO implements it, and OperFavorAction
 * obtains it through BOFactory.
 */
package com.core.sys.user.operfavor.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.user.operfavor.persistent.OperFavorDBParam;
import com.core.sys.user.operfavor.persistent.OperFavorVO;

import java.io.Serializable;

public interface OperFavor extends AbstractControl {
	
	public OperFavorVO doCreate(OperFavorVO vo) throws Exception;
	
	public void doRemoveByVO(OperFavorVO vo) throws Exception;
	
	/**
	 * OperFavorBO passes pk straight through to the DAO's removeByPk.
	 */
	public void doRemoveByPK(Serializable pk) throws Exception;
	
	public OperFavorVO doUpdate(OperFavorVO vo) throws Exception;
	
	public OperFavorVO doFindByPk(Serializable pk) throws Exception;
	
	/**
	 * params carries the filter conditions and is passed unchanged to the DAO's generic query.
	 */
	public DataPackage doQuery(OperFavorDBParam params) throws Exception;

	/**
	 * 根据操作员信息查询出收藏菜单
	 * @param operId 操作员编码
	 * @return
	 * @throws Exception
	 */
	public DataPackage doQueryFavorByOperid(String operId) throws Exception;
	
	/**
	 * 查询信息判断是否含有此菜单信息
	 * @param operId 操作员编码
	 * @param moduleCode 模块编码
	 * @return
	 * @throws Exception
	 */
	public DataPackage doQueryFavorById(String operId, String moduleCode) throws Exception;
	
}
