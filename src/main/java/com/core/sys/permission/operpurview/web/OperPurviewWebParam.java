/*
 * Web-side query parameters, identical to OperPurviewDBParam with no fields added.
 */
package com.core.sys.permission.operpurview.web;

import com.core.sys.permission.operpurview.persistent.OperPurviewDBParam;

public class OperPurviewWebParam extends OperPurviewDBParam{
}
