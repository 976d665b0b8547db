package com.core.sys.permission.modulepermrela.web;

import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaVO;

/**
 * 菜单和权限的对应关系。
 */
public class ModulePermRelaForm extends ModulePermRelaVO {
}
