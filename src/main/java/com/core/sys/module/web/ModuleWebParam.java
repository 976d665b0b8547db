/*
 * Web-layer module query parameters; adds nothing to ModuleDBParam.
 */
package com.core.sys.module.web;

import com.core.sys.module.persistent.ModuleDBParam;

  public class ModuleWebParam extends ModuleDBParam {

       private static final long serialVersionUID = 2554618853979719056L;

}
