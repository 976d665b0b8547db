/*
 * Web query parameter inheriting all RolePurviewDBParam filter fields unchanged.
 */
package com.core.sys.permission.rolepurview.web;

public class RolePurviewWebParam extends com.core.sys.permission.rolepurview.persistent.RolePurviewDBParam {

	// do nothing
}
