package com.core.jop.infrastructure.dproxy;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.List;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.cglib.proxy.MethodProxy;

/**
 * 代理上的一次方法调用: 依次执行拦截器, 最后调用被代理类的方法; getThis() 是代理对象
 */
public class ChainInvocation implements MethodInvocation {
	private final Object proxy;
	private final Method method;
	private final Object[] args;
	private final MethodProxy methodProxy;
	private final List interceptors;
	private int index;

	public ChainInvocation(Object proxy, Method method, Object[] args, MethodProxy methodProxy,
			List interceptors) {
		this.proxy = proxy;
		this.method = method;
		this.args = args;
		this.methodProxy = methodProxy;
		this.interceptors = interceptors;
	}

	public Object proceed() throws Throwable {
		if (index < interceptors.size())
			return ((MethodInterceptor) interceptors.get(index++)).invoke(this);
		return invokeTarget();
	}

	protected Object invokeTarget() throws Throwable {
		return methodProxy.invokeSuper(proxy, args);
	}

	public Method getMethod() {
		return method;
	}

	public Object[] getArguments() {
		return args;
	}

	public Object getThis() {
		return proxy;
	}

	public AccessibleObject getStaticPart() {
		return method;
	}
}
