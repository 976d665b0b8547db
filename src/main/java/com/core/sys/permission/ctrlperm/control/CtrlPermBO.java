/*
 * Implements the permission contract over CtrlPermDAO, building a fresh DAO from DAOFactory with
 * the inherited user on every call. Create, update and both removals mark the inherited session
 * context rollback-only before rethrowing any exception. Finds, queries and permission checks pass
 * exceptions on without that step. The two permission checks run named SQL queries that each
 * return a single count.
 */
package com.core.sys.permission.ctrlperm.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.ctrlperm.persistent.CtrlPermDAO;
import com.core.sys.permission.ctrlperm.persistent.CtrlPermDBParam;
import com.core.sys.permission.ctrlperm.persistent.CtrlPermVO;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaVO;
import com.core.sys.permission.permdetail.persistent.PermDetailDAO;

import java.io.Serializable;
import java.util.Collection;

public class CtrlPermBO extends AbstractControlBean implements CtrlPerm {
    public CtrlPermVO doCreate(CtrlPermVO vo) throws Exception {
        try {
            CtrlPermDAO dao = (CtrlPermDAO) DAOFactory.build(CtrlPermDAO.class, user);
            return (CtrlPermVO) dao.create(vo);
        } catch (Exception ex) {
        	// Marking rollback before rethrowing keeps a partial write from being committed by the
        	// enclosing transaction.
        	this.sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    public void doRemoveByVO(CtrlPermVO vo) throws Exception {
        try {
            CtrlPermDAO dao = (CtrlPermDAO) DAOFactory.build(CtrlPermDAO.class, user);
            dao.remove(vo);
        } catch (Exception ex) {
        	this.sessionContext.setRollbackOnly();
           throw ex;
        }
    }

    public String doRemoveByPK(Serializable pk) throws Exception {
        try {
            PermDetailDAO pddao = (PermDetailDAO) DAOFactory
                    .build(PermDetailDAO.class, user);
            // Any permission detail whose permCode equals this key blocks removal: "hasSub" is
            // returned and nothing is deleted. An empty string means the record was removed.
            Object obj = pddao.findByProperty("permCode", pk);
            if (obj != null)
                return "hasSub";

            CtrlPermDAO dao = (CtrlPermDAO) DAOFactory
                    .build(CtrlPermDAO.class, user);
            dao.removeByPk(pk);

        } catch (Exception ex) {
        	this.sessionContext.setRollbackOnly();
            throw ex;
        }
        return "";
    }

    public CtrlPermVO doUpdate(CtrlPermVO vo) throws Exception {
        try {
            CtrlPermDAO dao = (CtrlPermDAO) DAOFactory.build(CtrlPermDAO.class, user);
            return (CtrlPermVO) dao.update(vo);
        } catch (Exception ex) {
        	this.sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    public CtrlPermVO doFindByPk(Serializable pk) throws Exception {
        // Read methods have no try block, so their exceptions leave the transaction's rollback
        // state untouched here.
        CtrlPermDAO dao = (CtrlPermDAO) DAOFactory.build(CtrlPermDAO.class, user);
        return (CtrlPermVO) dao.findByPk(pk);
    }

    public DataPackage doQuery(CtrlPermDBParam params) throws Exception {
        CtrlPermDAO dao = (CtrlPermDAO) DAOFactory.build(CtrlPermDAO.class, user);
        return dao.query(params);
    }

    public DataPackage doQueryAllPerms(DBQueryParam param) throws Exception {
        CtrlPermDAO dao = (CtrlPermDAO) DAOFactory.build(CtrlPermDAO.class, user);
        return dao.queryAllPerms(param);
    }

    public Collection doQueryPermsWithSetted(ModulePermRelaVO vo)
            throws Exception {
        CtrlPermDAO dao = (CtrlPermDAO) DAOFactory.build(CtrlPermDAO.class, user);
        CtrlPermDBParam pa = new CtrlPermDBParam();
        // The module code goes into the query conditions map under "moduleCode" rather than into
        // the parameter's moduleCode field.
        pa.getQueryConditions().put("moduleCode", vo.getModuleCode());
        return dao.queryPermsWithSetted(pa);
    }

    public boolean doCheckURIPermission(String oprcode, String currentURI)
            throws Exception {
        CtrlPermDAO dao = (CtrlPermDAO) DAOFactory.build(CtrlPermDAO.class, user);
        CtrlPermDBParam param = new CtrlPermDBParam();
        param.getQueryConditions().put("oprcode", oprcode);
        param.getQueryConditions().put("currentURI", currentURI);

        // The named query yields an Integer count of matches for the operator code and URI, and
        // any count above zero grants access, so a count of 1 gives true and 0 gives false.
        Integer count = (Integer) dao
                .queryUniqueByNamedSqlQuery("system.perm.hasURIPermisson",
                        param);

        return count.intValue() > 0;
    }

    public boolean doCheckPermission(String oprcode, String permissionId)
            throws Exception {
        CtrlPermDAO dao = (CtrlPermDAO) DAOFactory.build(CtrlPermDAO.class, user);
        CtrlPermDBParam param = new CtrlPermDBParam();
        param.getQueryConditions().put("oprcode", oprcode);
        param.getQueryConditions().put("permissionId", permissionId);

        // Same count rule as the URI check, matched on permission id instead of URI.
        Integer count = (Integer) dao
                .queryUniqueByNamedSqlQuery("system.perm.hasPermisson",
                        param);

        return count.intValue() > 0;
    }
}
