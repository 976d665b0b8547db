/*
 * Implements the Operator control on top of OperatorDAO, OperRoleDAO, OrgDAO and a caller-supplied
 * Role control, each DAO built per call for the current user. Passwords are 3DES-encrypted through
 * the Endecrypt field before they are stored or compared. Saving from a form first resolves the
 * area code from the org code, then creates or updates the operator, then reconciles its
 * operator-role links. Removing an operator deletes its role links before the operator row. Most
 * writes mark the container transaction rollback-only before rethrowing.
 */
package com.core.sys.user.operator.control;

import com.core.jop.common.utils.bean.BeanUtils;
import com.core.jop.exception.BusinessException;
import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.org.persistent.OrgDAO;
import com.core.sys.user.operator.persistent.OperatorDAO;
import com.core.sys.user.operator.persistent.OperatorDBParam;
import com.core.sys.user.operator.persistent.OperatorVO;
import com.core.sys.user.operator.web.OperatorForm;
import com.core.sys.user.operrole.persistent.OperRoleDAO;
import com.core.sys.user.operrole.persistent.OperRoleDBParam;
import com.core.sys.user.operrole.persistent.OperRoleVO;
import com.core.sys.user.role.control.Role;
import com.core.sys.user.role.web.RoleWebParam;
import com.core.sys.util.Endecrypt;
import com.core.sys.util.JudgeUtil;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class OperatorBO extends AbstractControlBean implements Operator {
	private static final long serialVersionUID = -6055394699867674536L;
	/**
	 * Default encryptor. setEndecrypt can replace it, and every password encryption and comparison
	 * in this class goes through this field.
	 */
	private Endecrypt endecrypt = new Endecrypt();

	public void setEndecrypt(Endecrypt endecrypt) {
		this.endecrypt = endecrypt;
	}

	@Override
	public OperatorVO doCreate(OperatorVO operator) throws Exception {
		try {
			OperatorDAO myOperatorDao = (OperatorDAO) DAOFactory.build(
					OperatorDAO.class, this.user);
			// The plain password on the caller's VO is overwritten with its encrypted form, so the
			// passed object itself changes. Passing it back into doCreate would encrypt it twice.
			String enpass = endecrypt
					.get3DESEncrypt(operator.getPssword(), "DES_KEY_PLACEHOLDER");
			// The creation time is stamped here, so any value the caller set is replaced.
			operator.setCreatetime(new Date());
			operator.setPssword(enpass);

			return (OperatorVO) myOperatorDao.create(operator);
		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}

	}

	/**
	 * 操作员不存在则新增，否则更新，然后保存操作员与角色的关系
	 * 
	 * @param vo
	 * @param form
	 * @param param
	 * @param role
	 */
	@Override
	public OperatorVO doCreate(OperatorVO vo, OperatorForm form,
			OperatorDBParam param, Role role) throws Exception {
		try {
			OrgDAO orgDao = (OrgDAO) DAOFactory.build(OrgDAO.class,
					this.user);
			// Without an org code, the area code already on vo is left unchanged.
			if (vo.getOrgCode() != null) {
				String areaCode = orgDao.getAreaCodeByDepartmCode(vo
						.getOrgCode());// 将部门代码转换成地区代码
				vo.setAreaCode(areaCode);
			}
			// Existence decides the path. A new operator goes through doCreate, which encrypts the
			// password. An existing one goes through doUpdate, which keeps the stored password.
			OperatorVO findvo = doFindByPk(vo.getOperId());
			OperatorVO returnvo;
			if (findvo == null) {
				returnvo = doCreate(vo);
			} else {
				returnvo = doUpdate(vo);
			}
			// Role links are saved only after the operator row, and they take the operator ID from
			// the form rather than from vo.
			saveOperRoleRel(form, param, role);
			return returnvo;
		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}

	}

	@Override
	public OperatorVO doUpdate(OperatorVO vo, OperatorForm form,
			OperatorDBParam param, Role role) throws Exception {
		// Same steps as the four-argument doCreate: resolve the area code, create or update by
		// key, then sync the role links.
		try {
			OrgDAO orgDao = (OrgDAO) DAOFactory.build(OrgDAO.class,
					this.user);
			if (vo.getOrgCode() != null) {
				String areaCode = orgDao.getAreaCodeByDepartmCode(vo
						.getOrgCode());// 将部门代码转换成地区代码
				vo.setAreaCode(areaCode);
			}
			OperatorVO findvo = doFindByPk(vo.getOperId());
			OperatorVO returnvo;
			if (findvo == null) {
				returnvo = doCreate(vo);
			} else {
				returnvo = doUpdate(vo);
			}
			saveOperRoleRel(form, param, role);
			return returnvo;
		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}

	}

	/**
	 * 保存角色和操作员的关系
	 */
	private void saveOperRoleRel(OperatorForm form, OperatorDBParam param,
			Role role) throws Exception {
		// Reconciles role links with the form's selection. Codes that are both selected and
		// already linked are dropped from both sets, the remaining selections are created, and the
		// remaining existing links are removed. For example, selected {A, B} and linked {B, C}: B
		// is left alone, A is created, C is removed.
		String[] selectArray = param.get_selectitem();
		List list = JudgeUtil.checkSelected(selectArray);

		RoleWebParam p = new RoleWebParam();
		p.setOperId(form.getOperId());
		Collection c = role.doFindRole(p);
		for (Iterator i = c.iterator(); i.hasNext();) {
			OperRoleVO vo = (OperRoleVO) i.next();

			if (list.contains(vo.getRoleCode())) {
				// Removing through the iterator takes the matched link out of c, so the final loop
				// does not delete it.
				i.remove();
				list.remove(vo.getRoleCode());
			}
		}

		// Each new link gets the form's operator ID, one selected role code and a fresh creation
		// time.
		for (Iterator create = list.iterator(); create.hasNext();) {
			OperRoleVO orvo = new OperRoleVO();
			orvo.setOperId(form.getOperId());
			orvo.setRoleCode((String) create.next());
			orvo.setCreatetime(new Date());
			role.doCreateObject(orvo);
		}

		// Anything still in c was linked but not selected, so it is removed.
		for (Iterator i = c.iterator(); i.hasNext();) {
			role.doRemoveByObject((OperRoleVO) i.next());
		}

	}

	@Override
	public void doRemoveByVO(OperatorVO operator) throws Exception {
		try {
			OperatorDAO myOperatorDao = (OperatorDAO) DAOFactory.build(
					OperatorDAO.class, this.user);
			OperRoleDAO ordao = (OperRoleDAO) DAOFactory.build(
					OperRoleDAO.class, this.user);
			// This operator's role links are looked up and removed before the operator row, so
			// none is left pointing at a removed operator.
			OperRoleDBParam param = new OperRoleDBParam();
			param.set_se_operId(operator.getOperId());
			param.set_pagesize("0");
			List dp = ordao.query(param).getDatas();
			for (int i = 0; i < dp.size(); i++) {
				ordao.remove(dp.get(i));
			}

			myOperatorDao.remove(operator);
		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}

	}

	@Override
	public void doRemoveByPK(Serializable pk) throws Exception {
		try {
			OperatorDAO myOperatorDao = (OperatorDAO) DAOFactory.build(
					OperatorDAO.class, this.user);
			OperRoleDAO ordao = (OperRoleDAO) DAOFactory.build(
					OperRoleDAO.class, this.user);
			OperRoleDBParam param = new OperRoleDBParam();
			// The key is cast to String for the role-link filter. A key of any other type fails
			// here, inside the try, before anything is removed.
			param.set_se_operId((String) pk);
			param.set_pagesize("0");
			List dp = ordao.query(param).getDatas();
			for (int i = 0; i < dp.size(); i++) {
				ordao.remove(dp.get(i));
			}
			myOperatorDao.removeByPk(pk);
		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	@Override
	public OperatorVO doUpdate(OperatorVO vo) throws Exception {
		try {
			OperatorDAO myOperatorDao = (OperatorDAO) DAOFactory.build(
					OperatorDAO.class, this.user);
			// An unknown operator ID makes storedVo null, and the next line then throws inside the
			// try, which marks the transaction rollback-only.
			OperatorVO storedVo = (OperatorVO) myOperatorDao.findByPk(vo
					.getOperId());
			// The stored encrypted password is put on vo first, so copying properties between the
			// two beans cannot change it. In this class, an existing operator's password changes
			// only through doChangePwd.
			vo.setPssword(storedVo.getPssword());
			BeanUtils.copyProperties(storedVo, vo);
			return (OperatorVO) myOperatorDao.update(storedVo);
		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	@Override
	public OperatorVO doFindByPk(Serializable pk) throws Exception {
		OperatorDAO myOperatorDao = (OperatorDAO) DAOFactory.build(
				OperatorDAO.class, this.user);

		return (OperatorVO) myOperatorDao.findByPk(pk);
	}

	@Override
	public DataPackage doQuery(OperatorDBParam param) throws Exception {
		OperatorDAO myOperatorDao = (OperatorDAO) DAOFactory.build(
				OperatorDAO.class, this.user);

		return myOperatorDao.query(param);
	}

	@Override
	public DataPackage doAllSubList(OperatorDBParam param) throws Exception {
		OperatorDAO myOperatorDao = (OperatorDAO) DAOFactory.build(
				OperatorDAO.class, this.user);

		DataPackage dataPackage = null;
		OperatorDBParam operatordbparam = new OperatorDBParam();
		// Picks one of four named queries based on which of the two filters is an empty string. A
		// null filter does not equal "" and so counts as given. Every branch also passes
		// _se_orgCode as orgCode.
		if ("".equals(param.get_ski_operId())
				&& "".equals(param.get_ski_operName())) {
			operatordbparam.getQueryConditions().put("orgCode",
					param.get_se_orgCode());
			dataPackage = myOperatorDao.queryByNamedSqlQuery(
					"sys.oper.allOper", operatordbparam);
		} else if (!"".equals(param.get_ski_operId())
				&& "".equals(param.get_ski_operName())) {
			// Filters are wrapped in %, so operator ID "01" becomes "%01%" under operCode.
			operatordbparam.getQueryConditions()
					.put("operCode",
							"%" + param.get_ski_operId() + "%");
			operatordbparam.getQueryConditions().put("orgCode",
					param.get_se_orgCode());
			dataPackage = myOperatorDao.queryByNamedSqlQuery(
					"sys.oper.allOperByOpCode", operatordbparam);
		} else if ("".equals(param.get_ski_operId())
				&& !"".equals(param.get_ski_operName())) {
			operatordbparam.getQueryConditions()
					.put("operName",
							"%" + param.get_ski_operName() + "%");
			operatordbparam.getQueryConditions().put("orgCode",
					param.get_se_orgCode());
			dataPackage = myOperatorDao.queryByNamedSqlQuery(
					"sys.oper.allOperByOpName", operatordbparam);
		} else {
			// With both filters given, both wrapped values are set and the combined code-and-name
			// query runs.
			operatordbparam.getQueryConditions()
					.put("operCode",
							"%" + param.get_ski_operId() + "%");
			operatordbparam.getQueryConditions()
					.put("operName",
							"%" + param.get_ski_operName() + "%");
			operatordbparam.getQueryConditions().put("orgCode",
					param.get_se_orgCode());
			dataPackage = myOperatorDao.queryByNamedSqlQuery(
					"sys.oper.allOperByOpCodeName", operatordbparam);
		}
		return dataPackage;
	}

	@Override
	public DataPackage queryOprByOrgAndRole(String orgCode, String roleCode)
			throws Exception {
		OperatorDAO myOperatorDao = (OperatorDAO) DAOFactory.build(
				OperatorDAO.class, this.user);

		return myOperatorDao.queryOprByOrgAndRole(orgCode, roleCode);
	}

	@Override
	public DataPackage doTheSubList(OperatorDBParam param) throws Exception {
		OperatorDAO myOperatorDao = (OperatorDAO) DAOFactory.build(
				OperatorDAO.class, this.user);

		OperatorDBParam operatordbparam = new OperatorDBParam();

		// Scopes the list by the param's temporary org code rather than _se_orgCode. It runs the
		// same allOper query as the no-filter branch of doAllSubList.
		operatordbparam.getQueryConditions().put("orgCode",
				param.getTempOrgCode());
		return myOperatorDao.queryByNamedSqlQuery(
				"sys.oper.allOper", operatordbparam);
	}

	public boolean doHasPermission(String operId, String resourceId)
			throws Exception {
		return true;
	}

	@Override
	public OperatorVO doChangePwd(OperatorVO vo, OperatorDBParam params)
			throws Exception {
		OperatorDAO myOperatorDao = (OperatorDAO) DAOFactory.build(
				OperatorDAO.class, this.user);
		// Loads the logged-in user's record, found by user.getOprcode(), not the operator on vo.
		OperatorVO toVO = (OperatorVO) myOperatorDao.findByPk(user.getOprcode());
		// The new password comes from params and is encrypted up front. The old password is vo's;
		// it is checked by encrypting it and comparing the result with the stored value.
		String pass = endecrypt.get3DESEncrypt(params.getPwd(), "DES_KEY_PLACEHOLDER");
		// 校验旧密码，加密后与库中密码比较
		if (!endecrypt.get3DESEncrypt(vo.getPssword(), "DES_KEY_PLACEHOLDER").equals(
				toVO.getPssword())) {
			// A wrong old password stops here with SYS-OPER-101, and nothing is written.
			throw new BusinessException("SYS-OPER-101", "密码错误！", null);
		}
		toVO.setPssword(pass);
		// Only the update is inside the try, so a failed lookup or a wrong password is thrown
		// without marking the transaction rollback-only.
		try {
			return (OperatorVO) myOperatorDao.update(toVO);
		} catch (Exception ex) {
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	@Override
	public boolean doRightOldPwd(String oldPwd) throws Exception {
		OperatorDAO myOperatorDao = (OperatorDAO) DAOFactory.build(
				OperatorDAO.class, this.user);
		OperatorVO toVO = (OperatorVO) myOperatorDao.findByPk(user.getOprcode());
		// Uses the same encrypted comparison as doChangePwd but returns the result instead of
		// throwing. If the current user has no record, toVO is null and this line throws.
		return endecrypt.get3DESEncrypt(oldPwd, "DES_KEY_PLACEHOLDER").equals(toVO.getPssword());
	}

	@Override
	public void doRemoveByPK(String operCode) throws Exception {
		// 删除操作员，并在该操作员在操作员角色关系表中有关系的删除
		OperatorVO operVo = this.doFindByPk(operCode);
		// An unknown operator ID returns quietly with nothing removed.
		if (operVo == null) {
			return;
		}

		OperRoleDAO orDao = (OperRoleDAO) DAOFactory.build(OperRoleDAO.class,
				this.user);
		// Links found by queryRolesWithOperId are removed here. doRemoveByVO then runs its own
		// role-link query and removal before deleting the operator row.
		DataPackage dpk = orDao.queryRolesWithOperId(operCode);
		if (dpk.getRowCount() > 0) {
			Iterator ite = dpk.getDatas().iterator();
			while (ite.hasNext()) {
				OperRoleVO orVo = (OperRoleVO) ite.next();
				orDao.remove(orVo);
			}
		}

		this.doRemoveByVO(operVo);
	}
}
