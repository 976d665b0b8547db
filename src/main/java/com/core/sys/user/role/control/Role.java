/*
 * Control contract for roles: create, update and remove by VO, by generic object or by primary
 * key, look up one role, and list roles through their operator and role-group links. RoleBO
 * implements it.
 */
package com.core.sys.user.role.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.user.operrole.persistent.OperRoleVO;
import com.core.sys.user.role.persistent.RoleDBParam;
import com.core.sys.user.role.persistent.RoleVO;
import com.core.sys.user.role.web.RoleWebParam;
import com.core.sys.user.rolerolegroup.persistent.RoleRolegroupVO;
import com.core.sys.user.rolerolegroup.web.RoleRolegroupWebParam;

import java.io.Serializable;
import java.util.Collection;

public interface Role extends AbstractControl {

    RoleVO doCreate(RoleVO vo) throws Exception;

    Object doCreateObject(Serializable vo) throws Exception;

    void doRemoveByVO(RoleVO vo) throws Exception;

    void doRemoveByObject(Serializable vo) throws Exception;

    void doRemoveByPK(Serializable pk) throws Exception;

    RoleVO doUpdate(RoleVO vo) throws Exception;

    Object doUpdateObject(Serializable vo) throws Exception;

    RoleVO doFindByPk(Serializable pk) throws Exception;

    DataPackage doQuery(RoleDBParam params) throws Exception;

    DataPackage doAllSubList(RoleDBParam params) throws Exception;

    /**
     * The four doFindRole overloads are chosen at compile time by the static type of the argument;
     * each one filters by an operator id or by a group code.
     */
    Collection doFindRole(OperRoleVO opervo) throws Exception;

    Collection doFindRole(RoleWebParam params) throws Exception;

    Collection doFindRole(RoleRolegroupVO rrgvo) throws Exception;

    Collection doFindRole(RoleRolegroupWebParam params) throws Exception;

    /**
     * In RoleBO, the group key is written into the caller's own param, so that object is changed
     * by the call.
     */
    DataPackage doFindRoleByGroupCode(RoleDBParam param, Serializable grouppk) throws Exception;
}
