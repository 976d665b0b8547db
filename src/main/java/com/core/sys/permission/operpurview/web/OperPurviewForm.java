/*
 * Web form bean holding exactly the OperPurviewVO fields, with no members of its own.
 */
package com.core.sys.permission.operpurview.web;

import com.core.sys.permission.operpurview.persistent.OperPurviewVO;

public class OperPurviewForm extends OperPurviewVO {
}
