/*
 * Binds the grant form to exactly the fields and key-based equality of OperModuleVO.
 */
package com.core.sys.permission.opermodule.web;

import com.core.sys.permission.opermodule.persistent.OperModuleVO;

public class OperModuleForm extends OperModuleVO {
}
