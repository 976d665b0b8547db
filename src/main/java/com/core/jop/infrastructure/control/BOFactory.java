/*
 * Wraps a business class in a cglib subclass proxy that runs each outer call through a list of AOP
 * interceptors and then through a database transaction. build resolves an interface to its BO
 * class and takes the EJB flag from configuration, while useLocalEJB always leaves the EJB step
 * out. Both set the user on the new proxy before returning it. A per-proxy ThreadLocal marks a
 * call in progress, so the object's calls to its own methods skip the chain. Transactions nest
 * through Hibernate3SessionManager's depth count, so only the outermost call commits or rolls
 * back.
 */
package com.core.jop.infrastructure.control;

import com.core.jop.infrastructure.advisor.InvokeEjbAdvice;
import com.core.jop.infrastructure.config.CoreConfigInfo;
import com.core.jop.infrastructure.db.DBAccessUser;
import com.core.jop.infrastructure.db.hibernate3.Hibernate3SessionManager;
import com.core.jop.infrastructure.dproxy.ChainInvocation;
import com.core.sys.businesslog.BusinessLogAdvisor;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.aopalliance.intercept.MethodInterceptor;
import org.springframework.cglib.proxy.MethodProxy;

/**
 * 业务对象工厂: 返回业务类的子类代理, 业务方法(除 getUser/setUser 外)依次经过 EJB 调用(ejbflag=yes 时)、
 * 业务日志(只对增、删、改、保存方法)和事务; 每个最外层调用是一个事务, 出错或 setRollbackOnly 后回滚。
 * 业务对象在调用期间调用自己的方法时直接执行, 不再经过拦截器。
 */
public class BOFactory {

	private static final MethodInterceptor BUSINESS_LOG = new BusinessLogAdvisor();

	private static final MethodInterceptor INVOKE_EJB = new InvokeEjbAdvice();

	/**
	 * The whole method name must match, so doCreateUser is logged, while createUser and undoSave
	 * are not.
	 */
	private static final Pattern LOGGED_METHOD = Pattern.compile("do(Create|Update|Remove|Save).*");

	/**
	 * @param cls 业务类, 或其控制接口(取同包的 接口名+BO 类)
	 */
	public static AbstractControl build(Class cls, DBAccessUser user) throws Exception {
		if (cls.isInterface())
			cls = Class.forName(cls.getName() + "BO");
		return create(cls, user, CoreConfigInfo.EJBFLAG);
	}

	/**
	 * 取本地EJB。这里没有EJB容器: 在本进程中创建该业务对象代替容器的本地查找, 带用户与自己的事务,
	 * 不再经过 InvokeEjbAdvice。
	 */
	public static AbstractControl useLocalEJB(Class beanClass, DBAccessUser user) throws Exception {
		return create(beanClass, user, false);
	}

	private static AbstractControl create(Class cls, DBAccessUser user, final boolean ejb) {
		// A new ThreadLocal for each proxy, so the flag marks calls to this proxy only; a call to
		// another proxy still runs its own chain and joins the open transaction.
		final ThreadLocal running = new ThreadLocal();
		AbstractControl control = (AbstractControl) ChainInvocation.createProxy(cls,
				new org.springframework.cglib.proxy.MethodInterceptor() {
				public Object intercept(Object proxy, Method method, Object[] args, MethodProxy methodProxy)
						throws Throwable {
					// getUser and setUser never open a transaction, which lets setUser at the end
					// of create run before any call. While a call on this proxy runs on the
					// thread, nested calls go straight to the superclass with no interceptors and
					// no begin/end.
					if (method.getName().equals("getUser") || method.getName().equals("setUser")
							|| running.get() != null)
						return methodProxy.invokeSuper(proxy, args);
					// A fresh list for each call: the EJB interceptor runs first, then the
					// business log, and the transaction opens only after both have called proceed.
					List interceptors = new ArrayList();
					if (ejb)
						interceptors.add(INVOKE_EJB);
					if (LOGGED_METHOD.matcher(method.getName()).matches())
						interceptors.add(BUSINESS_LOG);
					// The flag is removed in the finally block even when the call throws, so the
					// next call on this thread is intercepted again.
					running.set(Boolean.TRUE);
					try {
						return new Invocation(proxy, method, args, methodProxy, interceptors).proceed();
					} finally {
						running.remove();
					}
				}
			});
		control.setUser(user);
		return control;
	}

	/**
	 * 一次业务调用: 依次执行拦截器, 最后在事务中调用业务方法
	 */
	private static class Invocation extends ChainInvocation {

		Invocation(Object proxy, Method method, Object[] args, MethodProxy methodProxy, List interceptors) {
			super(proxy, method, args, methodProxy, interceptors);
		}

		/**
		 * Opens or joins the thread's transaction around the real method. Any Throwable is
		 * reported as failed and rethrown; a normal return ends it as success, and a commit
		 * failure propagates to the caller.
		 */
		protected Object invokeTarget() throws Throwable {
			Hibernate3SessionManager.begin();
			Object result;
			try {
				result = super.invokeTarget();
			} catch (Throwable t) {
				Hibernate3SessionManager.end(true);
				throw t;
			}
			Hibernate3SessionManager.end(false);
			return result;
		}
	}
}
