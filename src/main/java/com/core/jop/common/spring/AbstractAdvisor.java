package com.core.jop.common.spring;

import org.aopalliance.intercept.MethodInterceptor;

/**
 * 业务对象拦截器基类, 由 BOFactory 放在业务方法之前
 */
public abstract class AbstractAdvisor implements MethodInterceptor {
}
