/*
 * Form bean reusing every RolePurviewVO property and its key-based equality.
 */
package com.core.sys.permission.rolepurview.web;

public class RolePurviewForm extends com.core.sys.permission.rolepurview.persistent.RolePurviewVO {

	// do nothing
}
