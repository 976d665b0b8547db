package com.core.jop.ui.filter;

/**
 * 权限检查接口, 由权限过滤器按类名实例化
 */
public interface PermissionChecker {

	/**
	 * 操作员是否拥有某项权限
	 */
	public boolean checkPermission(String oprcode, String permissionId) throws Exception;

	/**
	 * 操作员是否可以访问某个URI
	 */
	public boolean checkURIPermission(String oprcode, String uri) throws Exception;
}
