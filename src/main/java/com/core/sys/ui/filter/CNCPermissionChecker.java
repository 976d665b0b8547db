package com.core.sys.ui.filter;

import com.core.jop.ui.filter.PermissionChecker;

import javax.servlet.http.HttpSession;

/**
 * Extends the base checker with module-level checks: map a request URI to its module code, then
 * check an operator's access to that module or to a menu.
 */
public interface CNCPermissionChecker extends PermissionChecker {

	/**
	 * 资源权限验证方法,这里需要验证的是功能权限
	 * @param operCode
	 * @param moduleCode 所需要验证资源
	 * @param requestURI 
	 */
	public abstract boolean checkCNCPermission(String operCode, String moduleCode, String requestURI) throws Exception;
	
	/**
	 * 根据URI获取模块代码
	 * @param uri 不带 /EDOConsole/ 要求URL格式为:不带查询条件(??&前部分)
	 * @return 该资源所对应的模块代码
	 */
	public abstract String getModuleCodeByURI(String uri)throws Exception;
	
	/**
	 * menuse权限验证方法
	 * @param operId
	 * @param menuCode
	 * @param session
	 */
	public abstract boolean checkUserMenuse(String operId,String menuCode,HttpSession session)throws Exception;

}
