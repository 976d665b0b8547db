/*
 * Web-side query parameter for the action, identical to OperModuleDBParam with no added fields.
 */
package com.core.sys.permission.opermodule.web;

import com.core.sys.permission.opermodule.persistent.OperModuleDBParam;

public class OperModuleWebParam extends OperModuleDBParam {
}
