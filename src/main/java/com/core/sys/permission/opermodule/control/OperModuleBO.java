/*
 * Implements the temporary-menu control by handing each call to an OperModuleDAO built for the
 * current user. It follows the same pattern as ModulePermRelaBO. Create, remove and update mark
 * the transaction rollback-only on any exception and then rethrow it. Find and query pass
 * exceptions straight through without touching the transaction.
 */
package com.core.sys.permission.opermodule.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.opermodule.persistent.OperModuleDAO;
import com.core.sys.permission.opermodule.persistent.OperModuleDBParam;
import com.core.sys.permission.opermodule.persistent.OperModuleVO;

import java.io.Serializable;

public class OperModuleBO extends AbstractControlBean implements OperModule {
    public OperModuleVO doCreate(OperModuleVO vo) throws Exception {
        try {
            OperModuleDAO dao = (OperModuleDAO) DAOFactory.build(OperModuleDAO.class, this.user);
            return (OperModuleVO) dao.create(vo);
        } catch (Exception ex) {
            // The rollback flag stops the container from committing work that the DAO finished
            // before the failure, such as earlier writes in the same transaction.
            sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    public void doRemoveByVO(OperModuleVO vo) throws Exception {
        try {
            OperModuleDAO dao = (OperModuleDAO) DAOFactory.build(OperModuleDAO.class, this.user);
            dao.remove(vo);
        } catch (Exception ex) {
            sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    public void doRemoveByPK(Serializable pk) throws Exception {
        try {
            OperModuleDAO dao = (OperModuleDAO) DAOFactory.build(OperModuleDAO.class, this.user);
            dao.removeByPk(pk);
        } catch (Exception ex) {
            sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    public OperModuleVO doUpdate(OperModuleVO vo) throws Exception {
        try {
            OperModuleDAO dao = (OperModuleDAO) DAOFactory.build(OperModuleDAO.class, this.user);
            return (OperModuleVO) dao.update(vo);
        } catch (Exception ex) {
            sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    /**
     * Nothing is caught here, so a failure during a lookup does not force a rollback of the
     * caller's transaction.
     */
    public OperModuleVO doFindByPk(Serializable pk) throws Exception {
        OperModuleDAO dao = (OperModuleDAO) DAOFactory.build(OperModuleDAO.class, this.user);
        return (OperModuleVO) dao.findByPk(pk);
    }

    public DataPackage doQuery(OperModuleDBParam params) throws Exception {
        OperModuleDAO dao = (OperModuleDAO) DAOFactory.build(OperModuleDAO.class, this.user);
        return dao.query(params);
    }

    /**
     * The operator id is passed to the DAO unchanged, and the DAO's DataPackage is returned
     * without reshaping.
     */
    public DataPackage doQueryTempAuthMemusByOperId(String operId) throws Exception {
        OperModuleDAO dao = (OperModuleDAO) DAOFactory.build(OperModuleDAO.class, this.user);
        return dao.queryTempAuthMemusByOperId(operId);
    }
}
