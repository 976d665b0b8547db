/*
 * Unchecked error for a failed business log write, so callers need not declare it.
 */
package com.core.jop.infrastructure.sysadmin;

/**
 * 记录业务日志失败
 */
public class BusinessLogException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public BusinessLogException(String message) {
		super(message);
	}

	public BusinessLogException(String message, Throwable cause) {
		super(message, cause);
	}
}
