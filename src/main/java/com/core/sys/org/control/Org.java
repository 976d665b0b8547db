/*
 * Declares the control-layer contract for organisation records and the department or zone detail
 * rows attached to them. It covers creating, updating, removing and looking up organisations,
 * saving or updating detail rows, and running queries that return DataPackage results. Every
 * method may throw Exception.
 */
package com.core.sys.org.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.org.persistent.DepartinfoVO;
import com.core.sys.org.persistent.OrgDBParam;
import com.core.sys.org.persistent.OrgVO;
import com.core.sys.org.persistent.ZoneinfoVO;

import java.io.Serializable;

public abstract interface Org extends AbstractControl {
  public abstract OrgVO doCreate(OrgVO vo) throws Exception;

  public abstract void doSaveOrUpdate(DepartinfoVO vo) throws Exception;

  public abstract void doSaveOrUpdate(ZoneinfoVO vo) throws Exception;

  /**
   * OrgBO returns a status string here: "hasOper" or "hasSub" when the org is still in use, or an
   * empty string after it has been removed.
   */
  public abstract String doRemoveByVO(OrgVO vo) throws Exception;

  public abstract void doRemoveByPK(Serializable pk) throws Exception;

  public abstract OrgVO doUpdate(OrgVO vo) throws Exception;

  public abstract OrgVO doFindByPk(Serializable pk) throws Exception;

  public abstract Object doFindByPKVO(Serializable pk, Class claz) throws Exception;

  public abstract DataPackage doQuery(OrgDBParam params) throws Exception;

  public abstract DataPackage doFullSublist(OrgDBParam params) throws Exception;

  public abstract int doFindByCount() throws Exception;

  public abstract DataPackage getSubOrg(String pOrgCode) throws Exception;

  /**
   * isNew chooses between creating and updating the org. The org's type code then decides which
   * detail object is kept. "orgExists" signals an attempt to create over a code that is already
   * taken.
   */
  public abstract String doCreate(OrgVO orgVo, boolean isNew, DepartinfoVO depVO, ZoneinfoVO zoneVO) throws Exception;

  public abstract String doUpdate(OrgVO orgVo, boolean isNew, DepartinfoVO depVO, ZoneinfoVO zoneVO) throws Exception;

  public abstract String getAreaCodeByDepartmCode(String departmentCode) throws Exception;

  public abstract DataPackage getOrgList(OrgDBParam params) throws Exception;

  public abstract DataPackage getOrgBizperms(String orgCode, String orgType, OrgDBParam param) throws Exception;

  public abstract DataPackage queryAllOrgsAndOprs() throws Exception;

  public abstract DataPackage querySharedOprs(String objId, String objType) throws Exception;
}
