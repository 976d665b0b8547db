/*
 * Web-side query parameters that are the same as PermDetailDBParam, because this class adds no
 * members.
 */
package com.core.sys.permission.permdetail.web;

import com.core.sys.permission.permdetail.persistent.PermDetailDBParam;

public class PermDetailWebParam extends PermDetailDBParam {
}
