/*
 * Guards every request except the login page, the login action and static files. Requests without
 * a session "USER" are redirected to the login page. For any operator other than "super", the
 * servlet path is mapped to a module code and the checker decides whether that module is unusable;
 * if so the response is 403, otherwise the chain continues.
 */
package com.core.jop.ui.filter;

import com.core.jop.ui.User;
import com.core.sys.ui.filter.CNCPermissionChecker;

import java.io.IOException;

import javax.servlet.Filter;
import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * 权限过滤器: 未登录的请求转到登录页; 非 super 操作员请求的模块不可用时答 403.
 * init-param "checker" 为权限检查类的类名.
 */
public class PermissionFilter implements Filter {

	private static final String LOGIN_PAGE = "/login.jsp";

	private static final String LOGIN_ACTION = "/sys/login_doLogin.action";

	private CNCPermissionChecker checker;

	/**
	 * The init-param names a class that must have a no-argument constructor and be a
	 * CNCPermissionChecker; a missing param, unknown class or wrong type fails startup with a
	 * ServletException.
	 */
	public void init(FilterConfig config) throws ServletException {
		try {
			checker = (CNCPermissionChecker) Class.forName(config.getInitParameter("checker"))
					.getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new ServletException(e);
		}
	}

	public void doFilter(ServletRequest req, ServletResponse resp, FilterChain chain)
			throws IOException, ServletException {
		HttpServletRequest request = (HttpServletRequest) req;
		HttpServletResponse response = (HttpServletResponse) resp;
		String path = request.getServletPath();
		if (LOGIN_PAGE.equals(path) || LOGIN_ACTION.equals(path)
				|| path.matches(".*\\.(css|js|gif|png|jpg|ico|html)")) {
			chain.doFilter(req, resp);
			return;
		}
		// false keeps the check from creating a session for an anonymous request.
		HttpSession session = request.getSession(false);
		User user = session == null ? null : (User) session.getAttribute("USER");
		if (user == null) {
			response.sendRedirect(request.getContextPath() + LOGIN_PAGE);
			return;
		}
		if (!"super".equals(user.getOprcode())) {
			try {
				// A path with no module code (null) is not restricted and falls through to the
				// chain.
				String moduleCode = checker.getModuleCodeByURI(path);
				// 实现的参数顺序为 (moduleCode, operId, session), 返回 true 表示菜单不可用
				if (moduleCode != null && checker.checkUserMenuse(moduleCode, user.getOprcode(), session)) {
					response.sendError(HttpServletResponse.SC_FORBIDDEN);
					return;
				}
			} catch (Exception e) {
				// Checker failures become a ServletException rather than letting the request
				// through.
				throw new ServletException(e);
			}
		}
		chain.doFilter(req, resp);
	}

	public void destroy() {
	}
}
