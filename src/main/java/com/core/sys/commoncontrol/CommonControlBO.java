/*
 * Generic CRUD over the VO class set by setVoClass. Every operation builds a fresh CommonDAO for
 * the current user, points it at a class and delegates one call to it. setVoClass must therefore
 * be called before any method except the two-argument doFindByPk.
 */
package com.core.sys.commoncontrol;

import com.core.jop.common.persistent.CommonDAO;
import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;

import java.io.Serializable;

/**
 * 通用业务对象: 对 setVoClass 设定的VO类进行增删改查
 */
public class CommonControlBO extends AbstractControlBean implements CommonControl {

	private static final long serialVersionUID = 1L;

	private Class voClass;

	public Class getVoClass() {
		return voClass;
	}

	public void setVoClass(Class voClass) {
		this.voClass = voClass;
	}

	private CommonDAO dao(Class cls) throws Exception {
		CommonDAO dao = (CommonDAO) DAOFactory.build(CommonDAO.class, user);
		dao.setVoClass(cls);
		return dao;
	}

	public Object doCreate(Object vo) throws Exception {
		return dao(voClass).create(vo);
	}

	public void doRemoveByVO(Object vo) throws Exception {
		dao(voClass).remove(vo);
	}

	public void doRemoveByPK(Serializable pk) throws Exception {
		dao(voClass).removeByPk(pk);
	}

	public Object doUpdate(Object vo) throws Exception {
		return dao(voClass).update(vo);
	}

	public Object doFindByPk(Serializable pk) throws Exception {
		return dao(voClass).findByPk(pk);
	}

	/**
	 * The voClass argument shadows the field, so this lookup ignores the class set by setVoClass.
	 */
	public Object doFindByPk(Serializable pk, Class voClass) throws Exception {
		return dao(voClass).findByPk(pk);
	}

	public DataPackage doQuery(Object queryVo) throws Exception {
		// queryVo must be a DBQueryParam, or the cast throws ClassCastException.
		return dao(voClass).query((DBQueryParam) queryVo);
	}
}
