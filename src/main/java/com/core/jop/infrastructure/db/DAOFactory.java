/*
 * Creates a DAO through its no-arg constructor and gives it the user; voClass is whatever that
 * constructor sets.
 */
package com.core.jop.infrastructure.db;

/**
 * DAO 工厂
 */
public class DAOFactory {

	public static AbstractDAO build(Class daoClass, DBAccessUser user) throws Exception {
		AbstractDAO dao = (AbstractDAO) daoClass.newInstance();
		dao.setUser(user);
		return dao;
	}
}
