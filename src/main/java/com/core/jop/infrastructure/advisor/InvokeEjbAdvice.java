/*
 * Intercepts calls on a control. When the method name is declared by the control's matching BO
 * interface, the call runs on a local EJB from BOFactory instead; other calls proceed to the
 * target. getBusinessMethod rebuilds the name list on each call.
 */
package com.core.jop.infrastructure.advisor;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.DBAccessUser;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.aopalliance.intercept.MethodInterceptor;
import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Ejb动态调用
 * 
 * 
 */
public class InvokeEjbAdvice implements MethodInterceptor {
	private static Log log = LogFactory.getLog(InvokeEjbAdvice.class);

	public Object invoke(MethodInvocation invocation) throws Throwable {
		Object obj = invocation.getThis();
		Method method = invocation.getMethod();
		Object[] args = invocation.getArguments();
		List businessMethods = this.getBusinessMethod(obj);
		Object result;
		// Matching is by name only, so every overload of a listed name takes the EJB path.
		if (businessMethods.contains(method.getName())) {
			AbstractControl control = (AbstractControl) invocation.getThis();
			DBAccessUser user = control.getUser();
			// BOFactory receives the direct superclass of the intercepted object's runtime class,
			// along with the control's user.
			Class controlBeanClass = invocation.getThis().getClass()
					.getSuperclass();
			AbstractControl ejbControl = BOFactory.useLocalEJB(
					controlBeanClass, user);
			// The bean runs the intercepted method itself; its exception reaches the caller as is.
			try {
				result = method.invoke(ejbControl, args);
			} catch (InvocationTargetException e) {
				throw e.getTargetException();
			}
		} else {
			result = invocation.proceed();
		}
		return result;
	}

	/**
	 * 获取所有业务方法名称列表
	 * 
	 * @param obj
	 * @return
	 * @throws ClassNotFoundException
	 */
	public List getBusinessMethod(Object obj) throws ClassNotFoundException {
		List methodName = new ArrayList();
		String boName = obj.getClass().getName();
		// Cuts after the first "BO", so com.app.UserBOImpl becomes com.app.UserBO; with no "BO",
		// indexOf gives -1 and only the first character remains.
		boName = boName.substring(0, boName.indexOf("BO") + 2);
		// Every "BO" is removed, so com.app.UserBO gives com.app.User, and any interface whose
		// name contains that text contributes all its declared methods.
		String boIntfName = StringUtils.replace(boName, "BO", "");
		Class[] interfaces = Class.forName(boName).getInterfaces();
		for (int i = 0; i < interfaces.length; i++) {
			Class cls = interfaces[i];
			String clsName = cls.getName();
			if (clsName.indexOf(boIntfName) >= 0) {
				Method[] methods = cls.getDeclaredMethods();
				for (int j = 0; j < methods.length; j++) {
					methodName.add(methods[j].getName());
				}
			}
		}
		return methodName;
	}
}
