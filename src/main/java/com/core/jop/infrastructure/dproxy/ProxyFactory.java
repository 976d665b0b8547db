/*
 * Wraps a class in a proxy where methods with the listed names pass through one interceptor, whose
 * class name is read from the dproxy bundle; other methods run directly.
 */
package com.core.jop.infrastructure.dproxy;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.ResourceBundle;

import org.aopalliance.intercept.MethodInterceptor;
import org.springframework.cglib.proxy.MethodProxy;

/**
 * 动态代理工厂: 所给类的指定方法经过名为 interceptorName 的拦截器(类名配置在 dproxy.properties)
 */
public class ProxyFactory {

	public static Object createObject(Class cls, String[] methodNames, String interceptorName)
			throws Exception {
		// A missing key or bundle throws MissingResourceException.
		String className = ResourceBundle.getBundle("dproxy").getString(interceptorName);
		// One interceptor instance per proxy, shared by all its calls; it must be an AOP
		// MethodInterceptor, since ChainInvocation casts it to that type.
		final List interceptors = Collections.singletonList(Class.forName(className).newInstance());
		final List names = Arrays.asList(methodNames);
		return ChainInvocation.createProxy(cls, new org.springframework.cglib.proxy.MethodInterceptor() {
			public Object intercept(Object proxy, Method method, Object[] args, MethodProxy methodProxy)
					throws Throwable {
				// Matching is by name only, so every overload of a listed name is intercepted.
				if (!names.contains(method.getName()))
					return methodProxy.invokeSuper(proxy, args);
				return new ChainInvocation(proxy, method, args, methodProxy, interceptors).proceed();
			}
		});
	}
}
