package com.core.sys.function.businesslog.managelog.web;

import com.core.sys.function.businesslog.managelog.persistent.ManagelogVO;

/**
 * 描述：操作日志
 * @see ManagelogForm
 */
public class ManagelogForm extends ManagelogVO {

}
