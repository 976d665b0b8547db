/*
 * Implements the role-group service by building, on each call, DAOs for the current user: one for
 * role groups and one for role-to-group links. Write methods mark the transaction rollback-only
 * before rethrowing any failure, so a partly applied change is not committed. Removal first looks
 * up the link table by group code and refuses while a link exists. Reads go straight to the DAO or
 * to named SQL queries.
 */
package com.core.sys.user.rolegroup.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.user.rolegroup.persistent.RoleGroupDAO;
import com.core.sys.user.rolegroup.persistent.RoleGroupDBParam;
import com.core.sys.user.rolegroup.persistent.RoleGroupVO;
import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupDAO;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 角色组服务类
 * 
 */
public class RoleGroupBO extends AbstractControlBean implements RoleGroup {

	private static final long serialVersionUID = -4863163808408966902L;

	public RoleGroupVO doCreate(RoleGroupVO vo) throws Exception {
		try {
			RoleGroupDAO dao = (RoleGroupDAO) DAOFactory.build(
					RoleGroupDAO.class, user);
			// The creation time is stamped here, replacing any value the caller set on the VO.
			vo.setCreatetime(new Date());
			return (RoleGroupVO) dao.create(vo);
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	public boolean doRemoveByVO(RoleGroupVO vo) throws Exception {
		try {
			RoleGroupDAO dao = (RoleGroupDAO) DAOFactory.build(
					RoleGroupDAO.class, user);
			RoleRolegroupDAO gdao = (RoleRolegroupDAO) DAOFactory.build(
					RoleRolegroupDAO.class, user);
			// A non-null result means at least one role still points at this group, so nothing is
			// removed and false is returned.
			Object o = gdao.findByProperty("groupCode", vo.getGroupCode());
			if (o != null) {
				return false;
			}

			dao.remove(vo);
			return true;
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	public boolean doRemoveByPK(Serializable pk) throws Exception {
		try {
			RoleGroupDAO dao = (RoleGroupDAO) DAOFactory.build(
					RoleGroupDAO.class, user);
			RoleRolegroupDAO gdao = (RoleRolegroupDAO) DAOFactory.build(
					RoleRolegroupDAO.class, user);
			// The primary key is used as the groupCode in the link lookup, which matches the
			// action declaring groupCode as the only key field.
			Object o = gdao.findByProperty("groupCode", pk);
			if (o != null) {
				return false;
			}

			dao.removeByPk(pk);
			return true;
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	public RoleGroupVO doUpdate(RoleGroupVO vo) throws Exception {
		try {
			RoleGroupDAO dao = (RoleGroupDAO) DAOFactory.build(
					RoleGroupDAO.class, user);
			return (RoleGroupVO) dao.update(vo);
		} catch (Exception ex) {
			this.sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	public RoleGroupVO doFindByPk(Serializable pk) throws Exception {
		RoleGroupDAO dao = (RoleGroupDAO) DAOFactory.build(RoleGroupDAO.class,
				user);
		return (RoleGroupVO) dao.findByPk(pk);
	}

	public DataPackage doQuery(RoleGroupDBParam params) throws Exception {
		RoleGroupDAO dao = (RoleGroupDAO) DAOFactory.build(RoleGroupDAO.class,
				user);
		return dao.query(params);
	}

	public DataPackage doAllSubList(RoleGroupDBParam params) throws Exception {
		RoleGroupDAO dao = (RoleGroupDAO) DAOFactory.build(RoleGroupDAO.class,
				user);

		RoleGroupDBParam param = new RoleGroupDBParam();
		// Only the organisation code is copied into a fresh parameter object, so every other
		// filter on params is ignored by the named query.
		param.getQueryConditions().put("orgCode", params.get_se_orgCode());
		return dao.queryByNamedSqlQuery("sys.group.allgroup", param);
	}

	public RoleGroupVO doFindGroupByRole(String roleCode) throws Exception {
		RoleGroupDAO dao = (RoleGroupDAO) DAOFactory.build(RoleGroupDAO.class,
				user);
		RoleGroupDBParam param = new RoleGroupDBParam();
		param.getQueryConditions().put("roleCode", roleCode);
		@SuppressWarnings("unchecked")
		List list = dao.queryByNamedSqlQuery("sys.org.groupByrole",
				param).getDatas();
		// If several groups match the role, the first row is used; an empty result gives null.
		if (list.size() > 0) {
			return (RoleGroupVO) list.get(0);
		}
		return null;
	}

}
