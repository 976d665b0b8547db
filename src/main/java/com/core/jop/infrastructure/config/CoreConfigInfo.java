/*
 * Holds process-wide settings in public static fields, each with a built-in default, and
 * overwrites most of them once at class load from the coreconfiginfo resource bundle. Callers read
 * and change them through the static getters and setters or the fields directly, with no
 * synchronization. A change replaces the single shared value. The class cannot be instantiated.
 */
package com.core.jop.infrastructure.config;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * 核心配置文件 CoreConfigInfo.java
 * 
 * 
 */
public class CoreConfigInfo {
	/**
	 * Holds the bundle after loading; among the shown members only the static block reads it.
	 */
	private static ResourceBundle rs = null;

	/**
	 * 是否由应用服务器为DAO实现提供连接
	 */
	public static boolean USE_DATASOURCE = false;

	/**
	 * 是否运行到WEBSPHERE
	 */
	public static boolean RUN_BY_WEBSPHERE = true;

	/**
	 * COMMON层所交互的DB标志
	 */
	public static String COMMON_DB_FLAG = "DB_COMMON";

	/**
	 * DEFAULT_PAGE
	 */
	public static String DEFAULT_PAGE = "1";

	/**
	 * DEFAULT_PAGE_SIZE
	 */
	public static String DEFAULT_PAGE_SIZE = "20";

	/**
	 * HIBERNATE_PATH_PREFIX Hibernate 配置文件的路径前缀
	 */
	public static String HIBERNATE_PATH_PREFIX = "/";

	/**
	 * HIBERNATE_PATH_POSTFIX
	 */
	public static String HIBERNATE_PATH_POSTFIX = ".cfg.xml";

	/**
	 * CFG_ROOT_PATH
	 */
	public static String CFG_ROOT_PATH = "data";

	/**
	 * SESSION_FACTORY_FILE_PATH
	 */
	public static String SESSION_FACTORY_FILE_PATH = "/data/sessionFactory.properties";

	/**
	 * CITYID_MAPPING_FILE_PATH
	 */
	public static String CITYID_MAPPING_FILE_PATH = "/data/cityidMapping.properties";

	/**
	 * 公用表与DB层的关系配置文件
	 */
	public static String COMMON_DAO_FILE_PATH = "/data/commonDBTable.properties";

	/**
	 * 数据层实现
	 */
	public static String DAO_IMPLEMENT = "com.core.jop.infrastructure.db.hibernate3.Hibernate3BaseDAO";

	/**
	 * SESSION 管理器实现
	 */
	public static String SESSION_IMPLEMENT = "com.core.jop.infrastructure.db.hibernate3.Hibernate3SessionManager";
	/**
	 * 测试环境JDBC连接配置
	 */
	public static String TEST_JDBC_URL = "jdbc:oracle:thin:@203.0.113.10:1521:test";
	
	public static String TEST_JDBC_DRIVER = "oracle.jdbc.driver.OracleDriver";
	
	public static String TEST_JDBC_USER = "BOSS";
	
	public static String TEST_JDBC_PASSWORD = "PASSWORD_PLACEHOLDER";
	
	/**
	 * 是否测试环境
	 */
	public static boolean TESTFLAG = false;
	
	/**
	 * 是否调用EJB
	 */
	public static boolean EJBFLAG = false;

	private CoreConfigInfo() {
	}

	static {
		// Keys are read in this order, and a missing key throws MissingResourceException at that
		// call. Settings read before it keep their bundle values, while that one and all after it
		// keep their defaults. If the bundle itself is absent, every default stays.
		try {
			rs = java.util.ResourceBundle.getBundle("coreconfiginfo");
			// Flags become true only for the value yes in any letter case, so YES gives true while
			// true or 1 gives false.
			USE_DATASOURCE = rs.getString("user.datasource").equalsIgnoreCase("yes");
			RUN_BY_WEBSPHERE = rs.getString("run.by.websphere").equalsIgnoreCase("yes");
			TESTFLAG = rs.getString("testflag").equalsIgnoreCase("yes");
			EJBFLAG = rs.getString("ejbflag").equalsIgnoreCase("yes");
			
			COMMON_DB_FLAG = rs.getString("common.db.flag");
			DEFAULT_PAGE = rs.getString("default.page");
			DEFAULT_PAGE_SIZE = rs.getString("default.page.size");
			HIBERNATE_PATH_PREFIX = rs.getString("hibernate.path.prefix");
			HIBERNATE_PATH_POSTFIX = rs.getString("hibernate.path.postfix");
			SESSION_FACTORY_FILE_PATH = rs.getString("session.factory.file.path");
			// CFG_ROOT_PATH, CITYID_MAPPING_FILE_PATH and COMMON_DAO_FILE_PATH have no key here
			// and always keep their built-in defaults.
			DAO_IMPLEMENT = rs.getString("jop.dao.implement");
			// The key is looked up exactly as written, with two dots between session and
			// implement.
			SESSION_IMPLEMENT = rs.getString("jop.session..implement");
			TEST_JDBC_URL=rs.getString("jop.test.jdbc.url");
			TEST_JDBC_DRIVER=rs.getString("jop.test.jdbc.driver");
			TEST_JDBC_USER=rs.getString("jop.test.jdbc.user");
			TEST_JDBC_PASSWORD=rs.getString("jop.test.jdbc.password");
		} catch (MissingResourceException e) {
			// The error is only printed, so class loading still succeeds and callers see whatever
			// mix of defaults and loaded values resulted.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 返回公用数据库标志
	 * 
	 * @return
	 */
	public static String getCOMMON_DB_FLAG() {
		return COMMON_DB_FLAG;
	}

	/**
	 * 设置公用数据库标志
	 * 
	 * @param common_db_flag
	 */
	public static void setCOMMON_DB_FLAG(String common_db_flag) {
		// Accepts any value, null included, with no check; the change overrides what the bundle
		// loaded.
		COMMON_DB_FLAG = common_db_flag;
	}

	/**
	 * 返回DAO实现
	 * 
	 * @return
	 */
	public static String getDAO_IMPLEMENT() {
		return DAO_IMPLEMENT;
	}

	/**
	 * 设置DAO实现
	 * 
	 * @param dao_implement
	 */
	public static void setDAO_IMPLEMENT(String dao_implement) {
		DAO_IMPLEMENT = dao_implement;
	}

	/**
	 * 返回默认页码
	 * 
	 * @return
	 */
	public static String getDEFAULT_PAGE() {
		return DEFAULT_PAGE;
	}

	/**
	 * 设置默认页码
	 * 
	 * @param default_page
	 */
	public static void setDEFAULT_PAGE(String default_page) {
		DEFAULT_PAGE = default_page;
	}

	/**
	 * 返回默认页容量
	 * 
	 * @return
	 */
	public static String getDEFAULT_PAGE_SIZE() {
		return DEFAULT_PAGE_SIZE;
	}

	/**
	 * 设置默认页容量
	 * 
	 * @param default_page_size
	 */
	public static void setDEFAULT_PAGE_SIZE(String default_page_size) {
		DEFAULT_PAGE_SIZE = default_page_size;
	}

	/**
	 * 返回是否调用EJB
	 * 
	 * @return
	 */
	public static boolean isEJBFLAG() {
		return EJBFLAG;
	}

	/**
	 * 设置是否调用EJB
	 * 
	 * @param ejbflag
	 */
	public static void setEJBFLAG(boolean ejbflag) {
		// Like the other setters, this lets the flag read from ejbflag at load be overridden at
		// run time.
		EJBFLAG = ejbflag;
	}
	/**
	 * 返回SESSION管理实现
	 * 
	 * @return
	 */
	public static String getSESSION_IMPLEMENT() {
		return SESSION_IMPLEMENT;
	}

	/**
	 * 设置SESSION管理实现
	 * 
	 * @param session_implement
	 */
	public static void setSESSION_IMPLEMENT(String session_implement) {
		SESSION_IMPLEMENT = session_implement;
	}

	/**
	 * 返回是否使用数据源
	 * 
	 * @return
	 */
	public static boolean isUSE_DATASOURCE() {
		return USE_DATASOURCE;
	}

	/**
	 * 设置是否使用数据源
	 * 
	 * @param use_datasource
	 */
	public static void setUSE_DATASOURCE(boolean use_datasource) {
		USE_DATASOURCE = use_datasource;
	}
}
