/*
 * Lazily builds one ehcache CacheManager from /ehcache.xml on the classpath and hands the same
 * instance to every caller.
 */
package com.core.jop.infrastructure.cache;

import net.sf.ehcache.CacheManager;

/**
 * 缓存管理器, 按 /ehcache.xml 配置
 */
public class CacheFactory {

	private static CacheManager cacheManager;

	public static synchronized CacheManager getCacheManager() {
		// The class lock makes concurrent first calls create the manager once.
		if (cacheManager == null)
			cacheManager = CacheManager.create(CacheFactory.class.getResource("/ehcache.xml"));
		return cacheManager;
	}
}
