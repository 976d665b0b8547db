/*
 * Stores intercepted call results in one fixed Ehcache region, whatever class, method or arguments
 * are involved. It also offers a static call that empties that region.
 */
package com.core.sys.interceptor;

import com.core.jop.infrastructure.cache.CacheFactory;
import com.core.jop.infrastructure.dproxy.interceptor.CacheInterceptor;

import net.sf.ehcache.Cache;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @desc   角色对模块缓存
 *         根据角色编码缓存其已授权的模块信息
 */
public class RoleModuleCacheInterceptor extends CacheInterceptor {
	//默认缓存项名称
	private static final String ROLE_MODULE_CACHE = "ROLE_MODULE_CACHE";
	
	private static Log log = LogFactory.getLog(RoleModuleCacheInterceptor.class);
	/**
	 * 取得使用的缓存实例的名称
	 */
	protected String getCacheName(String clazz, String method, Object[] args){
		// clazz, method and args are ignored, so every intercepted call shares ROLE_MODULE_CACHE.
		return ROLE_MODULE_CACHE;
	}
	
	public static void removeCache() {
		Cache cache = CacheFactory.getCacheManager().getCache(ROLE_MODULE_CACHE);
		// If the region is not defined in the cache manager, nothing is cleared and only a warning
		// is logged.
		if(cache!=null)
			cache.removeAll();
		else
			if(log.isWarnEnabled()){
				log.warn("默认缓存项 "+ROLE_MODULE_CACHE+" 没有找到! 请在 /ehcache.xml 文件中进行定义！");
			}
	}
}
