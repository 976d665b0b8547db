/*
 * Implements the module–permission control by handing each call to a ModulePermRelaDAO built for
 * the current user. Writes mark the container transaction rollback-only on any exception and then
 * rethrow it, so a failed DAO call does not commit partial changes. doQueryRelaPermsWithMenu also
 * reshapes the DAO's flat rows into nested ExtraPerm entries.
 */
package com.core.sys.permission.modulepermrela.control;

import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaDAO;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaDBParam;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaVO;
import com.core.sys.permission.modulepermrela.web.ModulePermRelaWebParam;
import com.core.sys.permission.support.ExtraPerm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ModulePermRelaBO extends AbstractControlBean implements ModulePermRela {
    public ModulePermRelaVO doCreate(ModulePermRelaVO vo) throws Exception {
        try {
            // A new DAO is built on every call, so no DAO state is kept between calls.
            ModulePermRelaDAO dao = (ModulePermRelaDAO) DAOFactory.build(ModulePermRelaDAO.class, this.user);
            return (ModulePermRelaVO) dao.create(vo);
        } catch (Exception ex) {
            // The rollback must be flagged before rethrowing, because the container alone decides
            // whether the transaction commits.
            sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    public void doRemoveByVO(ModulePermRelaVO vo) throws Exception {
        try {
            ModulePermRelaDAO dao = (ModulePermRelaDAO) DAOFactory.build(ModulePermRelaDAO.class, this.user);
            dao.remove(vo);
        } catch (Exception ex) {
            sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    public void doRemoveByPK(Serializable pk) throws Exception {
        try {
            ModulePermRelaDAO dao = (ModulePermRelaDAO) DAOFactory.build(ModulePermRelaDAO.class, this.user);
            dao.removeByPk(pk);
        } catch (Exception ex) {
            sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    public ModulePermRelaVO doUpdate(ModulePermRelaVO vo) throws Exception {
        try {
            ModulePermRelaDAO dao = (ModulePermRelaDAO) DAOFactory.build(ModulePermRelaDAO.class, this.user);
            return (ModulePermRelaVO) dao.update(vo);
        } catch (Exception ex) {
            sessionContext.setRollbackOnly();
            throw ex;
        }
    }

    /**
     * Reads do not catch exceptions, so a failed lookup leaves the transaction untouched.
     */
    public ModulePermRelaVO doFindByPk(Serializable pk) throws Exception {
        ModulePermRelaDAO dao = (ModulePermRelaDAO) DAOFactory.build(ModulePermRelaDAO.class, this.user);
        return (ModulePermRelaVO) dao.findByPk(pk);
    }

    public DataPackage doQuery(ModulePermRelaDBParam params) throws Exception {
        ModulePermRelaDAO dao = (ModulePermRelaDAO) DAOFactory.build(ModulePermRelaDAO.class, this.user);
        return dao.query(params);
    }

    public Collection doQueryExistSetPerm(ModulePermRelaWebParam params) throws Exception {
        ModulePermRelaDAO dao = (ModulePermRelaDAO) DAOFactory.build(ModulePermRelaDAO.class, this.user);
        ModulePermRelaDBParam pa = new ModulePermRelaDBParam();
        // Only the module code is copied into the query conditions, under the key that the named
        // query expects.
        pa.getQueryConditions().put("moduleCode", params.getModuleCode());
        return dao.queryExistSetPerm(pa);
    }

    public DataPackage doQueryRelaPermsWithMenu(String selectedModuleCode) throws Exception {
        ModulePermRelaDAO dao = (ModulePermRelaDAO) DAOFactory.build(ModulePermRelaDAO.class, this.user);
        // The DAO returns one flat row for each pair of permission and data item.
        DataPackage dp = dao.queryRelaPermsWithMenu(selectedModuleCode);

        // 在显示时需要合并权限
        List showPerms = new ArrayList(); // 为合并后的权限
        List pds = dp.getDatas();
        Iterator ipds = pds.iterator();
        while (ipds.hasNext()) {
            HashMap hm = (HashMap) ipds.next();
            String permCode = (String) hm.get("permCode");
            String permName = (String) hm.get("permName");
            String permTypeCode = (String) hm.get("permTypeCode");
            String permData = (String) hm.get("permData");
            String permDataDesc = (String) hm.get("permDetaDesc");
            // 看看下一个是否和上个一样，如果一样则合并
            int resultSize = showPerms.size();
            // Rows are merged only with the entry added just before them, so all rows of one
            // permission must arrive next to each other. For example, the rows (P1,a), (P1,b),
            // (P2,c) give P1 with the items [a,b] and P2 with [c]. The rows (P1,a), (P2,c), (P1,b)
            // give three entries, with P1 listed twice. A row whose permCode is null throws
            // NullPointerException here.
            if (resultSize == 0 || !permCode.equals(((ExtraPerm) showPerms.get(resultSize - 1)).getPermCode())) {
                // 如果数组为空，或者不一致，则直接添加一条
                ExtraPerm ep = new ExtraPerm();
                ep.setPermCode(permCode);
                ep.setPermName(permName);
                ep.setPermType(permTypeCode);
                // The outer entry holds its data items as inner ExtraPerm objects, which reuse the
                // code and name fields for the item code and its description.
                ep.setPermData(new ArrayList());

                ExtraPerm innerEP = new ExtraPerm();
                innerEP.setPermCode(permData);
                innerEP.setPermName(permDataDesc);
                ep.getPermData().add(innerEP);

                showPerms.add(ep);
            } else {
                ExtraPerm lastone = (ExtraPerm) showPerms.get(resultSize - 1);
                ExtraPerm newInner = new ExtraPerm();
                newInner.setPermCode(permData);
                newInner.setPermName(permDataDesc);
                lastone.getPermData().add(newInner);
            }
        }
        // The flat rows are replaced with the grouped list in the same DataPackage, so the
        // package's other fields are kept.
        dp.setDatas(showPerms);
        return dp;
    }


}
