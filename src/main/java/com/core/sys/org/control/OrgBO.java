/*
 * Implements organisation maintenance by building a fresh DAO on each call through DAOFactory with
 * the current user, then delegating to it. Write methods catch any exception, mark the session's
 * transaction rollback-only and rethrow. The composite four-argument methods call those writers,
 * so a failure in any step flags the whole transaction. Each org may carry a department row (type
 * "1") or a zone row (type "0") keyed by the org's own code. Removal refuses orgs that still have
 * operators or child orgs, and the composite save keeps only the detail row that matches the org's
 * type.
 */
package com.core.sys.org.control;

import com.core.jop.exception.BusinessException;
import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.org.persistent.DepartinfoDAO;
import com.core.sys.org.persistent.DepartinfoVO;
import com.core.sys.org.persistent.OrgDAO;
import com.core.sys.org.persistent.OrgDBParam;
import com.core.sys.org.persistent.OrgVO;
import com.core.sys.org.persistent.ZoneinfoDAO;
import com.core.sys.org.persistent.ZoneinfoVO;
import com.core.sys.user.operator.persistent.OperatorDAO;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

public class OrgBO extends AbstractControlBean implements Org {
	private static final long serialVersionUID = 6814602769764560077L;

	public OrgVO doCreate(OrgVO vo) throws Exception {
		try {
			OrgDAO dao = (OrgDAO) DAOFactory.build(OrgDAO.class, this.user);
			// A blank parent makes this the top-level org, with parent "-1" and type "1". Only one
			// such org may exist, so an existing match raises SYS-141 before anything is written.
			if (StringUtils.isEmpty(vo.getParentOrgCode())) {
				OrgDBParam param = new OrgDBParam();
				param.set_se_parentOrgCode("-1");
				param.set_se_orgTypeCode("1");
				DataPackage dp = dao.query(param, 10);
				if (dp.getRowCount() > 0) {
					throw new BusinessException("SYS-141", "顶级组织已存在，不能再增加！", null);
				}
				vo.setParentOrgCode("-1");
				vo.setOrgTypeCode("1");
			}
			return (OrgVO) dao.create(vo);
		} catch (Exception ex) {
			// Flags the transaction for rollback, then rethrows so the caller still receives the
			// original exception.
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	/**
	 * Upserts by depart code. An unseen code is inserted whole; otherwise only the five fields
	 * below are copied onto the stored row, and its other columns stay as they were.
	 */
	public void doSaveOrUpdate(DepartinfoVO vo) throws Exception {
		try {
			DepartinfoDAO dao = (DepartinfoDAO) DAOFactory.build(DepartinfoDAO.class, this.user);
			DepartinfoVO stored = (DepartinfoVO) dao.findByPk(vo.getDepartCode());
			if (stored == null) {
				dao.create(vo);
			} else {
				stored.setAskModeCode(vo.getAskModeCode());
				stored.setDefaultInd(vo.getDefaultInd());
				stored.setDepartTypeCode(vo.getDepartTypeCode());
				stored.setRelaCode(vo.getRelaCode());
				stored.setWorkInd(vo.getWorkInd());
				dao.update(stored);
			}
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	/**
	 * Same upsert pattern keyed by zone code: only the zone number and area are copied onto an
	 * existing row.
	 */
	public void doSaveOrUpdate(ZoneinfoVO vo) throws Exception {
		try {
			ZoneinfoDAO dao = (ZoneinfoDAO) DAOFactory.build(ZoneinfoDAO.class, this.user);
			ZoneinfoVO stored = (ZoneinfoVO) dao.findByPk(vo.getZoneCode());
			if (stored == null) {
				dao.create(vo);
			} else {
				stored.setZoneNo(vo.getZoneNo());
				stored.setZoneArea(vo.getZoneArea());
				dao.update(stored);
			}
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	/**
	 * Returns "hasOper" if any operator still belongs to the org, or "hasSub" if any org names it
	 * as parent; nothing is deleted in either case.
	 */
	public String doRemoveByVO(OrgVO vo) throws Exception {
		try {
			OperatorDAO odao = (OperatorDAO) DAOFactory.build(OperatorDAO.class, this.user);
			Object operator = odao.findByProperty("orgCode", vo.getOrgCode());
			if (operator != null) {
				return "hasOper";
			}
			OrgDAO dao = (OrgDAO) DAOFactory.build(OrgDAO.class, this.user);
			Object childOrg = dao.findByProperty("parentOrgCode", vo.getOrgCode());
			if (childOrg != null) {
				return "hasSub";
			}
			DepartinfoDAO ddao = (DepartinfoDAO) DAOFactory.build(DepartinfoDAO.class, this.user);
			ZoneinfoDAO zdao = (ZoneinfoDAO) DAOFactory.build(ZoneinfoDAO.class, this.user);
			// Detail rows use the org's code as their key, and they are removed before the org row
			// itself.
			ddao.removeByPk(vo.getOrgCode());
			zdao.removeByPk(vo.getOrgCode());
			dao.remove(vo);
			return "";
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	/**
	 * Same guards as doRemoveByVO, but a blocked removal simply returns without any signal to the
	 * caller.
	 */
	public void doRemoveByPK(Serializable pk) throws Exception {
		try {
			OperatorDAO odao = (OperatorDAO) DAOFactory.build(OperatorDAO.class, this.user);
			Object operator = odao.findByProperty("orgCode", pk);
			if (operator != null)
				return;
			OrgDAO dao = (OrgDAO) DAOFactory.build(OrgDAO.class, this.user);
			Object childOrg = dao.findByProperty("parentOrgCode", pk);
			if (childOrg != null)
				return;
			DepartinfoDAO ddao = (DepartinfoDAO) DAOFactory.build(DepartinfoDAO.class, this.user);
			ZoneinfoDAO zdao = (ZoneinfoDAO) DAOFactory.build(ZoneinfoDAO.class, this.user);
			ddao.removeByPk(pk);
			zdao.removeByPk(pk);
			dao.removeByPk(pk);
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	public OrgVO doUpdate(OrgVO vo) throws Exception {
		try {
			OrgDAO dao = (OrgDAO) DAOFactory.build(OrgDAO.class, this.user);
			return (OrgVO) dao.update(vo);
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	public OrgVO doFindByPk(Serializable pk) throws Exception {
		OrgDAO dao = (OrgDAO) DAOFactory.build(OrgDAO.class, this.user);
		return (OrgVO) dao.findByPk(pk);
	}

	public DataPackage doQuery(OrgDBParam params) throws Exception {
		OrgDAO dao = (OrgDAO) DAOFactory.build(OrgDAO.class, this.user);
		return dao.query(params);
	}

	/**
	 * Only the primary key of params is used; it becomes the orgCode condition of the named query
	 * system.org.queryAllsub, and every other condition in params is ignored.
	 */
	public DataPackage doFullSublist(OrgDBParam params) throws Exception {
		OrgDAO dao = (OrgDAO) DAOFactory.build(OrgDAO.class, this.user);
		OrgDBParam param2 = new OrgDBParam();
		param2.getQueryConditions().put("orgCode", params.get_pk());
		return dao.queryByNamedSqlQuery("system.org.queryAllsub", param2);
	}

	public Object doFindByPKVO(Serializable pk, Class claz) throws Exception {
		OrgDAO dao = (OrgDAO) DAOFactory.build(OrgDAO.class, this.user);
		return dao.findByPk(claz, pk);
	}

	/**
	 * Counts with a newly built parameter object, so no conditions are set here.
	 */
	public int doFindByCount() throws Exception {
		OrgDAO dao = (OrgDAO) DAOFactory.build(OrgDAO.class, this.user);
		return dao.count(new OrgDBParam());
	}

	public DataPackage getSubOrg(String pOrgCode) throws Exception {
		OrgDAO dao = (OrgDAO) DAOFactory.build(OrgDAO.class, this.user);
		return dao.querySubOrgWithPOrgcode(pOrgCode);
	}

	/**
	 * When isNew is true, returns "orgExists" if the code is taken and creates otherwise; when
	 * false, it updates. The detail row is then reconciled by type. Example: a new org with a
	 * blank parent is turned into type "1" by doCreate, so depVO is saved and any zone row for
	 * that code is deleted. Types other than "0" and "1" leave both detail tables untouched.
	 * Returns null on success.
	 */
	public String doUpdate(OrgVO orgVo, boolean isNew, DepartinfoVO depVO, ZoneinfoVO zoneVO) throws Exception {
		if (isNew) {
			OrgVO vo = doFindByPk(orgVo.getOrgCode());
			if (vo != null)
				return "orgExists";

			doCreate(orgVo);
		} else {
			doUpdate(orgVo);
		}
		String orgType = orgVo.getOrgTypeCode();
		if ("0".equals(orgType)) {
			doSaveOrUpdate(zoneVO);
			deleteDepartinfo(orgVo.getOrgCode());
		} else if ("1".equals(orgType)) {
			doSaveOrUpdate(depVO);
			deleteZoneinfo(orgVo.getOrgCode());
		}
		return null;
	}

	/**
	 * Runs exactly the same steps as the four-argument doUpdate, including the "orgExists" check
	 * and the type-based detail reconciliation.
	 */
	public String doCreate(OrgVO orgVo, boolean isNew, DepartinfoVO depVO, ZoneinfoVO zoneVO) throws Exception {
		if (isNew) {
			OrgVO vo = doFindByPk(orgVo.getOrgCode());
			if (vo != null)
				return "orgExists";

			doCreate(orgVo);
		} else {
			doUpdate(orgVo);
		}
		String orgType = orgVo.getOrgTypeCode();
		if ("0".equals(orgType)) {
			doSaveOrUpdate(zoneVO);
			deleteDepartinfo(orgVo.getOrgCode());
		} else if ("1".equals(orgType)) {
			doSaveOrUpdate(depVO);
			deleteZoneinfo(orgVo.getOrgCode());
		}
		return null;
	}

	/**
	 * Looks the row up before removing it, so an absent detail row is a no-op rather than an
	 * error.
	 */
	private void deleteDepartinfo(String code) throws Exception {
		DepartinfoDAO dao = (DepartinfoDAO) DAOFactory.build(DepartinfoDAO.class, this.user);
		DepartinfoVO vo = (DepartinfoVO) dao.findByPk(code);
		if (vo != null)
			dao.remove(vo);
	}

	private void deleteZoneinfo(String code) throws Exception {
		ZoneinfoDAO dao = (ZoneinfoDAO) DAOFactory.build(ZoneinfoDAO.class, this.user);
		ZoneinfoVO vo = (ZoneinfoVO) dao.findByPk(code);
		if (vo != null)
			dao.remove(vo);
	}

	public String getAreaCodeByDepartmCode(String departmentCode) throws Exception {
		OrgDAO dao = (OrgDAO) DAOFactory.build(OrgDAO.class, this.user);
		return dao.getAreaCodeByDepartmCode(departmentCode);
	}

	/**
	 * Issues the same unmodified query as doQuery.
	 */
	public DataPackage getOrgList(OrgDBParam params) throws Exception {
		OrgDAO dao = (OrgDAO) DAOFactory.build(OrgDAO.class, this.user);
		return dao.query(params);
	}

	public DataPackage getOrgBizperms(String orgCode, String orgType, OrgDBParam param) throws Exception {
		OrgDAO dao = (OrgDAO) DAOFactory.build(OrgDAO.class, this.user);
		return dao.getOrgBizperms(orgCode, orgType, param);
	}

	public DataPackage queryAllOrgsAndOprs() throws Exception {
		OrgDAO dao = (OrgDAO) DAOFactory.build(OrgDAO.class, this.user);
		return dao.queryAllOrgsAndOprs();
	}

	public DataPackage querySharedOprs(String objId, String objType) throws Exception {
		OrgDAO dao = (OrgDAO) DAOFactory.build(OrgDAO.class, this.user);
		return dao.querySharedOprs(objId, objType);
	}
}
