/*
 * Handles login, the main page and logout through the HTTP session. doLogin checks the operator
 * code and the 3DES form of the password against the stored value. It then replaces any existing
 * session with a fresh one holding the User, the favourite menus and the login-log id. doMain
 * builds the menus for the current operator. doLogout uses the stored log id to record the logout
 * time, then ends the session. getFavors and doLogout read attributes that only doLogin writes, so
 * login must come first.
 */
package com.core.sys.web;

import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.DBAccessUser;
import com.core.jop.ui.User;
import com.core.sys.constant.SessionConstant;
import com.core.sys.function.loginlog.control.LoginLog;
import com.core.sys.function.loginlog.control.LoginLogBO;
import com.core.sys.function.loginlog.persistent.LoginLogVO;
import com.core.sys.module.control.Module;
import com.core.sys.module.control.ModuleBO;
import com.core.sys.permission.support.SupportMenu;
import com.core.sys.user.operator.control.Operator;
import com.core.sys.user.operator.control.OperatorBO;
import com.core.sys.user.operator.persistent.OperatorVO;
import com.core.sys.util.Endecrypt;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.struts2.ServletActionContext;

/**
 * 登录、主页与退出
 */
public class LoginAction extends SupportMenu {

	private static final long serialVersionUID = 1L;

	private String operId;

	private String password;

	/** 主页的菜单 */
	private List menus;

	/**
	 * 操作员代码与密码(与 OperatorBO 一样以 3DES 加密后比较)正确时开始新的会话:
	 * "USER"、收藏菜单与登录日志的标示号
	 */
	public String doLogin() throws Exception {
		Operator operator = (Operator) BOFactory.build(OperatorBO.class, DBAccessUser.getInnerUser());
		// With a missing code or password no lookup is made and vo stays null, so the check below
		// fails.
		OperatorVO vo = operId == null || password == null ? null : operator.doFindByPk(operId);
		// An unknown operator and a wrong password give the same message and result. Ciphertexts
		// are compared, so a match needs the stored value to have been encrypted with this same
		// key literal.
		if (vo == null || !new Endecrypt().get3DESEncrypt(password, "DES_KEY_PLACEHOLDER").equals(vo.getPssword())) {
			setResultmsg("操作员代码或密码错误！");
			return "login";
		}
		HttpServletRequest request = ServletActionContext.getRequest();
		// Any session from before login is invalidated and a new one created. The session id
		// therefore changes at login, and no attribute of the old session survives.
		HttpSession old = request.getSession(false);
		if (old != null) {
			old.invalidate();
		}
		HttpSession session = request.getSession(true);
		User user = new User();
		user.setOprcode(vo.getOperId());
		user.setOpername(vo.getOperName());
		user.setOrgcode(vo.getOrgCode());
		user.setAreacode(vo.getAreaCode());
		user.setIp(request.getRemoteAddr());
		user.setLoginTime(new Date());
		session.setAttribute("USER", user);

		// A DBAccessUser for the operator who just logged in, so the favourite query and the login
		// log run as this operator rather than the inner user.
		DBAccessUser dbUser = new DBAccessUser();
		dbUser.setOprcode(user.getOprcode());
		dbUser.setIp(user.getIp());
		dbUser.setCityid(user.getAreacode());
		Module module = (Module) BOFactory.build(ModuleBO.class, dbUser);
		// Copied into a new ArrayList, so the session holds its own list.
		session.setAttribute(SessionConstant.SESSION_ATTRIBUTE_USERFAVOR,
				new ArrayList(module.doQueryFavorByOperid(user.getOprcode()).getDatas()));
		LoginLog loginLog = (LoginLog) BOFactory.build(LoginLogBO.class, dbUser);
		LoginLogVO log = new LoginLogVO();
		log.setOperId(user.getOprcode());
		log.setOrgCode(user.getOrgcode());
		log.setLoginTime(user.getLoginTime());
		// Only the logId of the VO that doCreate returns is used here. doLogout looks it up later
		// through the session.
		log = loginLog.doCreate(log);
		session.setAttribute(SessionConstant.SESSION_ATTRIBUTE_LOGINLOGID, log.getLogId());
		return "main";
	}

	/**
	 * 主页: 操作员的菜单(super 为全部模块)与收藏菜单
	 */
	public String doMain() throws Exception {
		String oprcode = getDBAccessUser().getOprcode();
		// The operator code "super" gets every module. Any other operator gets only its authorised
		// menus.
		menus = ("super".equals(oprcode) ? getAllModules() : getAllAuthorizedMenus(oprcode)).getDatas();
		return "success";
	}

	/**
	 * 退出: 登录日志记下退出时间, 结束会话
	 */
	public String doLogout() throws Exception {
		// getSession(false) means logout never creates a session. With no session there is nothing
		// to close.
		HttpSession session = ServletActionContext.getRequest().getSession(false);
		if (session != null) {
			Long logId = (Long) session.getAttribute(SessionConstant.SESSION_ATTRIBUTE_LOGINLOGID);
			// A session without a log id, or whose log row is gone, is still invalidated; only the
			// logout time is skipped.
			if (logId != null) {
				LoginLog loginLog = (LoginLog) BOFactory.build(LoginLogBO.class, getDBAccessUser());
				LoginLogVO log = loginLog.doFindByPk(logId);
				if (log != null) {
					log.setLogoutTime(new Date());
					loginLog.doUpdate(log);
				}
			}
			session.invalidate();
		}
		return "logout";
	}

	public List getMenus() {
		return menus;
	}

	public List getFavors() {
		// getSession() here creates a session if none exists. Without a favourites attribute the
		// result is null.
		return (List) ServletActionContext.getRequest().getSession().getAttribute(
				SessionConstant.SESSION_ATTRIBUTE_USERFAVOR);
	}

	public String getOperId() {
		return operId;
	}

	public void setOperId(String operId) {
		this.operId = operId;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
