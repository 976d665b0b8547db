/*
 * Carries out role-permission operations by building a RolePurviewDAO through DAOFactory with the
 * bean's user on each call and delegating to it. The create, remove and update methods catch any
 * exception, mark the session's transaction rollback-only and rethrow it, while the find and query
 * methods pass their result or exception straight through. No DAO or state is kept between calls
 * apart from the inherited user and sessionContext.
 */
package com.core.sys.permission.rolepurview.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.rolepurview.persistent.RolePurviewDAO;
import com.core.sys.permission.rolepurview.persistent.RolePurviewDBParam;
import com.core.sys.permission.rolepurview.persistent.RolePurviewVO;

import java.io.Serializable;

public class RolePurviewBO extends AbstractControlBean implements RolePurview {

	public RolePurviewBO() {
		
	}

	@Override
	public RolePurviewVO doCreate(RolePurviewVO vo) throws Exception {
		try {
			RolePurviewDAO dao = (RolePurviewDAO)DAOFactory.build(RolePurviewDAO.class,this.user);
			vo = (RolePurviewVO)dao.create(vo);
		}catch (Exception ex) {
			// Marking rollback-only before rethrowing keeps the container transaction from
			// committing even if a caller catches the exception and carries on.
			sessionContext.setRollbackOnly();
			throw ex;
		}
		return vo;
	}
	
	@Override
	public void doRemoveByVO(RolePurviewVO vo) throws Exception {
		try {
			RolePurviewDAO dao = (RolePurviewDAO)DAOFactory.build(RolePurviewDAO.class,this.user);
			dao.remove(vo);
		}catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	@Override
	public void doRemoveByPK(Serializable pk) throws Exception {
		try {
			RolePurviewDAO dao = (RolePurviewDAO)DAOFactory.build(RolePurviewDAO.class,this.user);
			dao.removeByPk(pk);
		}catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	@Override
	public RolePurviewVO doUpdate(RolePurviewVO vo) throws Exception {
		try {
			RolePurviewDAO dao = (RolePurviewDAO)DAOFactory.build(RolePurviewDAO.class,this.user);
			vo = (RolePurviewVO)dao.update(vo);
		}catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
		return vo;
	}

	@Override
	public RolePurviewVO doFindByPk(Serializable pk) throws Exception {
		// Returns whatever the DAO finds for the key; RoleModuleAction treats a null result as no
		// existing row and creates one.
		RolePurviewDAO dao = (RolePurviewDAO)DAOFactory.build(RolePurviewDAO.class,this.user);
		return (RolePurviewVO)dao.findByPk(pk);
	}

	@Override
	public DataPackage doQuery(RolePurviewDBParam params) throws Exception {
		RolePurviewDAO dao = (RolePurviewDAO)DAOFactory.build(RolePurviewDAO.class,this.user);
		return dao.query(params);
	}

	@Override
	public DataPackage doQueryTargetRolePerms(String targetRoleCode,
			String selectedModuleCode) throws Exception {
		RolePurviewDAO dao = (RolePurviewDAO)DAOFactory.build(RolePurviewDAO.class,this.user);
		// Thin delegation: the target role's permissions for one module come straight from the DAO
		// query without further filtering here.
		return dao.queryTargetRolePerms(targetRoleCode, selectedModuleCode);
	}

	@Override
	public DataPackage doQuerySelfRolePerms(String selfOperId,
			String selectedModuleCode) throws Exception {
		RolePurviewDAO dao = (RolePurviewDAO)DAOFactory.build(RolePurviewDAO.class,this.user);
		return dao.querySelfRolePerms(selfOperId, selectedModuleCode);
	}
	
	@Override
	public DataPackage getOrgBizPerms(String selfOperId, String selectedModuleCode,
			String orgBizPermCode) throws Exception {
		RolePurviewDAO dao = (RolePurviewDAO)DAOFactory.build(RolePurviewDAO.class,this.user);
		// The business permission code is passed through to the DAO together with operator and
		// module, and no checks are made in this layer.
		return dao.queryOrgBizPerms(selfOperId, selectedModuleCode, orgBizPermCode);
	}

}
