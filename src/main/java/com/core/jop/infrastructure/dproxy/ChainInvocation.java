/*
 * Builds cglib subclass proxies and runs one intercepted call through a list of AOP interceptors.
 * createProxy sends Object's own methods straight to the superclass and every other method to the
 * given callback. Each interceptor receives this invocation and calls proceed to pass control to
 * the next one, with index tracking the position. After the last interceptor, invokeTarget runs
 * the proxied class's own method, and subclasses may override it to wrap that call.
 */
package com.core.jop.infrastructure.dproxy;

import java.lang.reflect.AccessibleObject;
import java.lang.reflect.Method;
import java.util.List;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.springframework.cglib.proxy.Callback;
import org.springframework.cglib.proxy.CallbackFilter;
import org.springframework.cglib.proxy.Enhancer;
import org.springframework.cglib.proxy.MethodProxy;
import org.springframework.cglib.proxy.NoOp;

/**
 * 代理上的一次方法调用: 依次执行拦截器, 最后调用被代理类的方法; getThis() 是代理对象
 */
public class ChainInvocation implements MethodInvocation {

	/**
	 * Object 的方法不经过代理(在 Java 17 上 cglib 无法为 java.lang.Object 生成调用类)
	 */
	private static final CallbackFilter OBJECT_METHODS = new CallbackFilter() {
		public int accept(Method method) {
			// 0 selects NoOp and 1 the callback, matching the order of the callback array in
			// createProxy.
			return method.getDeclaringClass() == Object.class ? 0 : 1;
		}
	};

	/**
	 * 创建 cls 的子类代理, 除 Object 的方法外都交给 callback
	 */
	public static Object createProxy(Class cls, Callback callback) {
		Enhancer enhancer = new Enhancer();
		enhancer.setSuperclass(cls);
		enhancer.setCallbacks(new Callback[] { NoOp.INSTANCE, callback });
		enhancer.setCallbackFilter(OBJECT_METHODS);
		return enhancer.create();
	}

	private final Object proxy;
	private final Method method;
	private final Object[] args;
	private final MethodProxy methodProxy;
	private final List interceptors;
	/**
	 * Position of the next interceptor; it only grows, so an instance serves a single call.
	 */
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
		// An interceptor that returns without calling proceed skips the rest of the chain and the
		// target.
		if (index < interceptors.size())
			return ((MethodInterceptor) interceptors.get(index++)).invoke(this);
		return invokeTarget();
	}

	protected Object invokeTarget() throws Throwable {
		// invokeSuper runs the superclass method directly, so the call does not re-enter the proxy
		// callback.
		return methodProxy.invokeSuper(proxy, args);
	}

	public Method getMethod() {
		return method;
	}

	public Object[] getArguments() {
		return args;
	}

	/**
	 * The proxy, not a bare target: methods called on it pass through the callback again.
	 */
	public Object getThis() {
		return proxy;
	}

	public AccessibleObject getStaticPart() {
		return method;
	}
}
