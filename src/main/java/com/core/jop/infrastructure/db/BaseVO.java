/*
 * Serializable base for value objects; AbstractDAO's in-memory filter reads the properties of rows
 * of this type.
 */
package com.core.jop.infrastructure.db;

import java.io.Serializable;

/**
 * 值对象基类
 */
public abstract class BaseVO implements Serializable {

	private static final long serialVersionUID = 1L;
}
