/*
 * Holds the single Hibernate SessionFactory and the per-thread session and transaction. The
 * factory is built lazily from CoreConfigInfo's configuration file, with JDBC settings replaced in
 * test mode, and the schema and seed scripts run when the database has no tables. begin and end
 * count nesting on each thread: the outermost begin opens a session and a transaction, and the
 * matching end commits or rolls back and closes it. currentSession and setRollbackOnly only act
 * while a call is open.
 */
package com.core.jop.infrastructure.db.hibernate3;

import com.core.jop.infrastructure.config.CoreConfigInfo;

import java.io.InputStream;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Scanner;

import org.hibernate.Session;
import org.hibernate.SessionFactory;
import org.hibernate.Transaction;
import org.hibernate.cfg.Configuration;

/**
 * Hibernate 会话管理: 按 CoreConfigInfo 的配置建立 SessionFactory(测试环境用 jop.test.jdbc.* 连接),
 * 数据库为空时执行 /sql/schema.sql 与 /sql/data.sql; 每个线程最外层的业务调用使用一个会话和一个事务。
 */
public class Hibernate3SessionManager {

	private static SessionFactory sessionFactory;

	private static final ThreadLocal<Session> SESSION = new ThreadLocal<Session>();

	/**
	 * A one-element array serves as a mutable per-thread counter; its presence means a call is
	 * open on the thread.
	 */
	private static final ThreadLocal<int[]> DEPTH = new ThreadLocal<int[]>();

	private static final ThreadLocal<Boolean> ROLLBACK_ONLY = new ThreadLocal<Boolean>();

	public static synchronized SessionFactory getSessionFactory() {
		if (sessionFactory == null) {
			Configuration cfg = new Configuration().configure(CoreConfigInfo.HIBERNATE_PATH_PREFIX
					+ CoreConfigInfo.COMMON_DB_FLAG + CoreConfigInfo.HIBERNATE_PATH_POSTFIX);
			if (CoreConfigInfo.TESTFLAG) {
				cfg.setProperty("hibernate.connection.url", CoreConfigInfo.TEST_JDBC_URL);
				cfg.setProperty("hibernate.connection.driver_class", CoreConfigInfo.TEST_JDBC_DRIVER);
				cfg.setProperty("hibernate.connection.username", CoreConfigInfo.TEST_JDBC_USER);
				cfg.setProperty("hibernate.connection.password", CoreConfigInfo.TEST_JDBC_PASSWORD);
			}
			SessionFactory factory = cfg.buildSessionFactory();
			// The field is assigned only after initialisation succeeds, so a failed start is tried
			// again on the next call.
			initDatabase(factory);
			sessionFactory = factory;
		}
		return sessionFactory;
	}

	/**
	 * 数据库中还没有表时建表并装入初始数据
	 */
	private static void initDatabase(SessionFactory factory) {
		Session session = factory.openSession();
		try {
			Connection conn = session.connection();
			// Only tables in the PUBLIC schema count; if none are found, both scripts run.
			ResultSet rs = conn.getMetaData().getTables(null, "PUBLIC", "%", new String[] { "TABLE" });
			boolean empty = !rs.next();
			rs.close();
			if (empty) {
				runScript(conn, "/sql/schema.sql");
				runScript(conn, "/sql/data.sql");
				// Both scripts are committed together, after data.sql has run.
				conn.commit();
			}
		} catch (Exception e) {
			throw new IllegalStateException("数据库初始化失败", e);
		} finally {
			session.close();
		}
	}

	private static void runScript(Connection conn, String resource) throws Exception {
		InputStream in = Hibernate3SessionManager.class.getResourceAsStream(resource);
		// The \A delimiter makes the whole resource one token, read as UTF-8.
		String text = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		Statement st = conn.createStatement();
		// A statement ends at a semicolon that is followed only by whitespace up to a line break
		// or the end of the text; blank pieces are skipped.
		for (String sql : text.split(";\\s*(\\r?\\n|$)")) {
			if (sql.trim().length() > 0)
				st.execute(sql);
		}
		st.close();
	}

	/**
	 * 当前线程业务调用所用的会话
	 */
	public static Session currentSession() {
		// DAOs fail here when used outside a business object obtained from BOFactory.
		Session session = SESSION.get();
		if (session == null)
			throw new IllegalStateException("没有进行中的业务调用(须经 BOFactory 取得业务对象)");
		return session;
	}

	/**
	 * 进入一次业务调用, 最外层时打开会话并开始事务
	 */
	public static void begin() {
		// Example: an outer business call makes the depth 1 and opens the session, and a nested
		// call into another business object raises it to 2 and reuses the same session.
		int[] depth = DEPTH.get();
		if (depth == null) {
			Session session = getSessionFactory().openSession();
			session.beginTransaction();
			SESSION.set(session);
			ROLLBACK_ONLY.set(Boolean.FALSE);
			depth = new int[1];
			DEPTH.set(depth);
		}
		depth[0]++;
	}

	/**
	 * 离开一次业务调用, 最外层时提交(出错或标记回滚时回滚)并关闭会话
	 */
	public static void end(boolean failed) {
		int[] depth = DEPTH.get();
		// Must pair with an earlier begin on this thread. A nested end only counts down, so a
		// failure there does not mark the transaction; the outer call rolls back only if the error
		// reaches it or setRollbackOnly was called.
		if (--depth[0] > 0)
			return;
		Session session = SESSION.get();
		// The thread-local state is cleared before commit, so even a failing commit leaves no
		// stale session on the thread.
		DEPTH.remove();
		SESSION.remove();
		try {
			Transaction tx = session.getTransaction();
			if (failed || ROLLBACK_ONLY.get().booleanValue())
				tx.rollback();
			else
				tx.commit();
		} finally {
			ROLLBACK_ONLY.remove();
			session.close();
		}
	}

	/**
	 * 标记当前事务只能回滚
	 */
	public static void setRollbackOnly() {
		// Ignored when no call is open on the thread.
		if (DEPTH.get() != null)
			ROLLBACK_ONLY.set(Boolean.TRUE);
	}
}
