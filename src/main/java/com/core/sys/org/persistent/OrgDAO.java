/*
 * Data access for organisations. Most methods fill an OrgDBParam's query conditions and run a
 * named SQL query for sub-organisations, area codes, business permissions, all organisations with
 * their operators, or shared operators. Two overloads remove or find records of another VO class
 * through the same DAO. They do this by temporarily swapping the class the DAO is bound to and
 * then restoring it.
 */
package com.core.sys.org.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;
import com.core.jop.infrastructure.db.DataPackage;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrgDAO extends AbstractDAO {
	public OrgDAO() {
		super(OrgVO.class);
	}

	/**
	 * The bound VO class is instance state read by the base method, so it is switched to claz only
	 * for the base call and then set back to the previous class.
	 */
	public void removeByPk(Class claz, Serializable pk) throws Exception {
		Class cla = getVoClass();
		setVoClass(claz);
		super.removeByPk(pk);
		setVoClass(cla);
	}

	/**
	 * Same swap-and-restore pattern as removeByPk; the found object is typed by claz, not OrgVO.
	 */
	public Object findByPk(Class claz, Serializable pk) throws Exception {
		Class cla = getVoClass();
		setVoClass(claz);
		Object o = super.findByPk(pk);
		setVoClass(cla);
		return o;
	}

	public DataPackage querySubOrgWithPOrgcode(String pOrgCode) throws Exception {
		OrgDBParam param = new OrgDBParam();
		param.getQueryConditions().put("pOrgCode", pOrgCode);
		param.setQueryAll(true);
		return queryByNamedSqlQuery("system.org.querySubOrgWithPOrgcode", param);
	}

	/**
	 * Returns the first row's areaCode, or null if no organisation matches.
	 */
	public String getAreaCodeByDepartmCode(String departmentCode) throws Exception {
		OrgDBParam param = new OrgDBParam();
		param.getQueryConditions().put("orgCode", departmentCode);

		// Only the areaCode column is selected and mapped to String, which the String cast on the
		// first row relies on.
		param.setSelectFieldsString("areaCode");
		Map fieldClass = new HashMap();
		fieldClass.put("areaCode", String.class);
		param.setSelectFieldsClass(fieldClass);

        List list = queryByNamedSqlQuery("system.org.queryAreaCodeByDepartCode", param)
				.getDatas();

		return list.isEmpty() ? null : (String) list.get(0);
	}

	public DataPackage getOrgBizperms(String orgCode, String orgType, OrgDBParam param)
			throws Exception {
		param.getQueryConditions().put("orgCode", orgCode);
		// Wrapped in % wildcards for a substring match, so orgType "1" becomes "%1%". The caller's
		// param is modified in place and then used for the query.
		param.getQueryConditions().put("orgType", "%" + orgType + "%");
		return queryByNamedSqlQuery("system.org.getOrgBizperms", param);
	}

	public DataPackage queryAllOrgsAndOprs() throws Exception {
		OrgDBParam param = new OrgDBParam();
		param.setQueryAll(true);
		return queryByNamedSqlQuery("system.org.queryAllOrgsAndOprs", param);
	}

	public DataPackage querySharedOprs(String objId, String objType) throws Exception {
		OrgDBParam param = new OrgDBParam();
		param.getQueryConditions().put("objId", objId);
		param.getQueryConditions().put("objType", objType);
		param.setQueryAll(true);
		return queryByNamedSqlQuery("system.org.querySharedOprs", param);
	}
}
