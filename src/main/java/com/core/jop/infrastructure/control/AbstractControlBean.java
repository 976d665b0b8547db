/*
 * Base for business objects that keeps the acting user and a small context whose setRollbackOnly
 * marks the current thread's transaction for rollback.
 */
package com.core.jop.infrastructure.control;

import com.core.jop.infrastructure.db.DBAccessUser;
import com.core.jop.infrastructure.db.hibernate3.Hibernate3SessionManager;

import java.io.Serializable;

/**
 * 业务对象基类
 */
public abstract class AbstractControlBean implements AbstractControl, Serializable {

	private static final long serialVersionUID = 1L;

	protected DBAccessUser user;

	/**
	 * Each bean gets its own context, but it holds no state; it acts on the thread-wide
	 * transaction kept by Hibernate3SessionManager.
	 */
	protected SessionContext sessionContext = new SessionContext();

	public DBAccessUser getUser() {
		return user;
	}

	public void setUser(DBAccessUser user) {
		this.user = user;
	}

	/**
	 * 业务调用的事务上下文(这里没有EJB容器, 由 BOFactory 管理事务)
	 */
	public static class SessionContext implements Serializable {

		private static final long serialVersionUID = 1L;

		/**
		 * 当前事务在最外层业务调用结束时回滚
		 */
		public void setRollbackOnly() {
			// Has no effect when called outside a running business call.
			Hibernate3SessionManager.setRollbackOnly();
		}
	}
}
