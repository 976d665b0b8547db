/*
 * Checked exception that carries an error code, readable through getCode, along with the usual
 * message and cause.
 */
package com.core.jop.exception;

/**
 * 业务异常, 带错误编码
 */
public class BusinessException extends Exception {

	private static final long serialVersionUID = 1L;

	private String code;

	public BusinessException(String code, String message, Throwable cause) {
		super(message, cause);
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
