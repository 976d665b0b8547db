package com.core.jop.infrastructure.sysadmin;

/**
 * 管理日志标识接口: 实现它的VO在新增、修改、删除时记录管理日志
 */
public interface ManageLog {
}
