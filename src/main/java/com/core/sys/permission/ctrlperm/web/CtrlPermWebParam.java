/*
 * Empty subclass of CtrlPermDBParam that serves as the action's query parameter.
 */
package com.core.sys.permission.ctrlperm.web;

import com.core.sys.permission.ctrlperm.persistent.CtrlPermDBParam;

public class CtrlPermWebParam extends CtrlPermDBParam{
}
