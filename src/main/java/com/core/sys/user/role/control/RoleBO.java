/*
 * Implements the role operations by building a DAO per call through DAOFactory with the current
 * user and delegating to it. Each write method catches any exception, marks sessionContext
 * rollback-only and rethrows it; the read and query methods have no such handler. Removing by VO
 * or by key first deletes a matching role-group link. Lookups put filter values into a RoleDBParam
 * conditions map and run a named query, returning either the DataPackage or only its data
 * collection.
 */
package com.core.sys.user.role.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.user.operrole.persistent.OperRoleDAO;
import com.core.sys.user.operrole.persistent.OperRoleVO;
import com.core.sys.user.role.persistent.RoleDAO;
import com.core.sys.user.role.persistent.RoleDBParam;
import com.core.sys.user.role.persistent.RoleVO;
import com.core.sys.user.role.web.RoleWebParam;
import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupDAO;
import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupVO;
import com.core.sys.user.rolerolegroup.web.RoleRolegroupWebParam;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;

public class RoleBO extends AbstractControlBean implements Role {

    private static final long serialVersionUID = -2710810656749063365L;

    public RoleBO() {
    }

    public RoleVO doCreate(RoleVO vo) throws Exception {
        try {
            RoleDAO dao = (RoleDAO) DAOFactory.build(RoleDAO.class, user);
            // Stamps the current time on the caller's VO, overwriting any value passed in;
            // doCreateObject does not do this.
            vo.setCreatetime(new Date());
            return (RoleVO) dao.create(vo);
        } catch (Exception ex) {
            // The caller still receives the original exception; the flag only records that the
            // transaction must not commit.
            sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    public Object doCreateObject(Serializable vo) throws Exception {
        try {
            RoleDAO dao = (RoleDAO) DAOFactory.build(RoleDAO.class, user);
            return dao.create(vo);
        } catch (Exception ex) {
            sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    public void doRemoveByVO(RoleVO vo) throws Exception {
        try {
            RoleDAO dao = (RoleDAO) DAOFactory.build(RoleDAO.class, user);
            RoleRolegroupDAO gdao = (RoleRolegroupDAO) DAOFactory.build(RoleRolegroupDAO.class, user);

            // findByProperty returns a single object, so at most one role-group link with this
            // role code is removed here.
            Object o = gdao.findByProperty("roleCode", vo.getRoleCode());
            if (o != null) {
                gdao.remove(o);
            }
            // Runs after the link removal, so the role is deleted only once the link that was
            // found is gone.
            dao.remove(vo);
        } catch (Exception ex) {
            sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    /**
     * Removes only the role row; unlike doRemoveByVO and doRemoveByPK, it leaves any role-group
     * link in place.
     */
    public void doRemoveByObject(Serializable vo) throws Exception {
        try {
            RoleDAO dao = (RoleDAO) DAOFactory.build(RoleDAO.class, user);
            dao.remove(vo);
        } catch (Exception ex) {
            sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    public void doRemoveByPK(Serializable pk) throws Exception {
        try {
            RoleDAO dao = (RoleDAO) DAOFactory.build(RoleDAO.class, user);
            RoleRolegroupDAO gdao = (RoleRolegroupDAO) DAOFactory.build(RoleRolegroupDAO.class, user);

            // The primary key itself is used as the roleCode value, so this key has to be the role
            // code.
            Object o = gdao.findByProperty("roleCode", pk);
            if (o != null) {
                gdao.remove(o);
            }
            dao.removeByPk(pk);
        } catch (Exception ex) {
            sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    public RoleVO doUpdate(RoleVO vo) throws Exception {
        try {
            RoleDAO dao = (RoleDAO) DAOFactory.build(RoleDAO.class, user);

            return (RoleVO) dao.update(vo);
        } catch (Exception ex) {
            sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    public Object doUpdateObject(Serializable vo) throws Exception {
        try {
            RoleDAO dao = (RoleDAO) DAOFactory.build(RoleDAO.class, user);

            return dao.update(vo);
        } catch (Exception ex) {
            sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    public RoleVO doFindByPk(Serializable pk) throws Exception {
        RoleDAO dao = (RoleDAO) DAOFactory.build(RoleDAO.class, user);

        return (RoleVO) dao.findByPk(pk);
    }

    public DataPackage doQuery(RoleDBParam params) throws Exception {
        RoleDAO dao = (RoleDAO) DAOFactory.build(RoleDAO.class, user);

        return dao.query(params);
    }

    public DataPackage doAllSubList(RoleDBParam params) throws Exception {
        RoleDAO dao = (RoleDAO) DAOFactory.build(RoleDAO.class, user);
        // A fresh parameter is built and only the org code is copied into it, so no other setting
        // on params reaches the query.
        RoleDBParam param = new RoleDBParam();
        param.getQueryConditions().put("orgCode", params.get_se_orgCode());
 
        return dao.queryByNamedSqlQuery("sys.role.allRole",param);
    }

    public Collection doFindRole(OperRoleVO opervo) throws Exception {
        RoleDAO dao = (RoleDAO) DAOFactory.build(RoleDAO.class, user);
        RoleDBParam param = new RoleDBParam();
        // Example: an OperRoleVO with operId "A1" becomes the condition operId=A1, and only the
        // data collection of the DataPackage is returned.
        param.getQueryConditions().put("operId", opervo.getOperId());
        return dao.queryByNamedSqlQuery("system.role.operrole", param).getDatas();
    }
    
    public DataPackage doFindRoleByGroupCode(RoleDBParam param, Serializable grouppk) throws Exception {
        RoleDAO dao = (RoleDAO) DAOFactory.build(RoleDAO.class, user);
        // Writes groupCode into the caller's parameter, which keeps that entry after the call
        // returns; the caller's other conditions and settings pass through to the query.
        param.getQueryConditions().put("groupCode", grouppk);
        return dao.queryByNamedSqlQuery("system.role.grouprole", param);
    }

    public Collection doFindRole(RoleRolegroupVO rrgvo) throws Exception {
        RoleDAO dao = (RoleDAO) DAOFactory.build(RoleDAO.class, user);
        RoleDBParam param = new RoleDBParam();
        // Runs the same named query as doFindRoleByGroupCode, but on a new parameter, and returns
        // only the data collection.
        param.getQueryConditions().put("groupCode", rrgvo.getGroupCode());
        return dao.queryByNamedSqlQuery("system.role.grouprole", param).getDatas();
    }

    public Collection doFindRole(RoleWebParam params) throws Exception {
        // Queries through OperRoleDAO while the parameter is a RoleDBParam; only the operator id
        // from params goes into the conditions.
        OperRoleDAO dao = (OperRoleDAO) DAOFactory.build(OperRoleDAO.class, user);
        RoleDBParam param = new RoleDBParam();
        param.getQueryConditions().put("operId", params.getOperId());
        return dao.queryByNamedSqlQuery("system.operrole.list", param).getDatas();
    }

    public Collection doFindRole(RoleRolegroupWebParam params) throws Exception {
        RoleRolegroupDAO dao = (RoleRolegroupDAO) DAOFactory.build(RoleRolegroupDAO.class, user);
        RoleDBParam param = new RoleDBParam();
        param.getQueryConditions().put("groupCode", params.getGroupCode());
        // Filters by both the group code and the org code taken from params; nothing else in
        // params is passed on.
        param.getQueryConditions().put("orgCode", params.getOrgCode());
        return dao.queryByNamedSqlQuery("system.grouprole.list", param).getDatas();
    }
}
