/*
 * Contract for operator management. It covers create, update and remove, organisation-scoped
 * operator lists, password change and old-password checks. It also saves an operator together with
 * the roles picked on a form, using a Role control supplied by the caller.
 */
package com.core.sys.user.operator.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.user.operator.persistent.OperatorDBParam;
import com.core.sys.user.operator.persistent.OperatorVO;
import com.core.sys.user.operator.web.OperatorForm;
import com.core.sys.user.role.control.Role;

import java.io.Serializable;

public interface Operator extends AbstractControl {
	public abstract OperatorVO doCreate(OperatorVO operator) throws Exception;

	/**
	 * Creates or updates the operator depending on whether its key exists. It then syncs the
	 * operator's role links with the form's selection through the given Role control.
	 */
	public abstract OperatorVO doCreate(OperatorVO operator,
			OperatorForm operatorForm, OperatorDBParam param, Role role)
			throws Exception;

	public abstract void doRemoveByVO(OperatorVO operator) throws Exception;

	public abstract void doRemoveByPK(Serializable pk) throws Exception;

	/**
	 * A String argument selects this overload over the Serializable one at compile time.
	 */
	public abstract void doRemoveByPK(String operId) throws Exception;

	public abstract OperatorVO doUpdate(OperatorVO vo) throws Exception;

	public abstract OperatorVO doFindByPk(Serializable pk) throws Exception;

	public abstract DataPackage doQuery(OperatorDBParam param) throws Exception;

	public abstract DataPackage doAllSubList(OperatorDBParam param)
			throws Exception;

	public abstract DataPackage doTheSubList(OperatorDBParam param)
			throws Exception;

	/**
	 * The VO carries the old password and the param carries the new one.
	 */
	public abstract OperatorVO doChangePwd(OperatorVO operator,
			OperatorDBParam param) throws Exception;

	/**
	 * Takes a plain old password and checks it against the current user's stored password.
	 */
	public abstract boolean doRightOldPwd(String oldPwd) throws Exception;

	public abstract OperatorVO doUpdate(OperatorVO operator,
			OperatorForm operatorForm, OperatorDBParam param, Role role)
			throws Exception;

	public abstract DataPackage queryOprByOrgAndRole(String orgCode,
			String roleCode) throws Exception;

}
