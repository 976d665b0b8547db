/*
 * Memoises the results of intercepted method calls in an Ehcache cache whose name the subclass
 * picks per call from the declaring class, method name and arguments. When no cache of that name
 * exists the call simply proceeds uncached; otherwise a hit returns the stored value and a miss
 * runs the method and stores its result.
 */
package com.core.jop.infrastructure.dproxy.interceptor;

import com.core.jop.infrastructure.cache.CacheFactory;

import java.util.Arrays;

import net.sf.ehcache.Cache;
import net.sf.ehcache.Element;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;

/**
 * 方法结果缓存: 结果放在 getCacheName 所指的缓存中, 以类、方法和参数为键
 */
public abstract class CacheInterceptor implements MethodInterceptor {

	/**
	 * May return a name with no configured cache, which turns caching off for that call.
	 */
	protected abstract String getCacheName(String clazz, String method, Object[] args);

	public Object invoke(MethodInvocation invocation) throws Throwable {
		String clazz = invocation.getMethod().getDeclaringClass().getName();
		String method = invocation.getMethod().getName();
		Object[] args = invocation.getArguments();
		Cache cache = CacheFactory.getCacheManager().getCache(getCacheName(clazz, method, args));
		if (cache == null)
			return invocation.proceed();
		// Key example: method bar of com.x.Foo called with (1, "a") gives "com.x.Foo.bar[1, a]";
		// deepToString also expands nested arrays, so argument arrays with equal contents share an
		// entry.
		String key = clazz + "." + method + Arrays.deepToString(args);
		Element element = cache.get(key);
		if (element != null)
			return element.getObjectValue();
		Object result = invocation.proceed();
		cache.put(new Element(key, result));
		return result;
	}
}
