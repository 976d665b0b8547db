package com.core.sys;

import com.core.jop.infrastructure.config.CoreConfigInfo;
import com.core.jop.ui.User;
import com.core.jop.ui.struts2.BaseAction;
import com.core.sys.constant.SessionConstant;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionProxy;

import java.util.ArrayList;

import javax.servlet.http.HttpSession;

import org.apache.struts2.StrutsJUnit4TestCase;
import org.apache.struts2.dispatcher.SessionMap;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;

/**
 * Requests through the real struts.xml, interceptors, parameter binding and action, on the in-memory
 * database of TestBase. The requests of one test share one HTTP session, as a browser's would.
 */
public abstract class ActionTestBase extends StrutsJUnit4TestCase<Object> {
	static {
		// Set in a static block so it is on before any test touches the configuration.
		CoreConfigInfo.TESTFLAG = true;
	}

	/** The action of the last request. */
	protected Object action;

	/** Puts a User in the session, as LoginAction does. */
	protected void login(String oprcode) {
		User user = new User();
		user.setOprcode(oprcode);
		request.getSession().setAttribute("USER", user);
		// The favourites list is set because the main page reads it from the session.
		request.getSession().setAttribute(SessionConstant.SESSION_ATTRIBUTE_USERFAVOR, new ArrayList());
	}

	/** Runs url with the request parameters given as name/value pairs; returns the result name. */
	protected String run(String url, String... params) throws Exception {
		// A fresh request per call so parameters do not pile up; the session of the previous
		// request is kept.
		HttpSession session = request.getSession(false);
		request = new MockHttpServletRequest(servletContext);
		request.setSession(session);
		response = new MockHttpServletResponse();
		// Params alternate name, value; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < params.length; i += 2) {
			request.addParameter(params[i], params[i + 1]);
		}
		ActionProxy proxy = getActionProxy(url);
		String result = proxy.execute();
		action = proxy.getAction();
		return result;
	}

	protected BaseAction base() {
		return (BaseAction) action;
	}

	protected Object session(String name) {
		HttpSession session = request.getSession(false);
		return session == null ? null : session.getAttribute(name);
	}

	/** As the dispatcher does, the action's session map is the request's HTTP session. */
	@Override
	protected void initSession(ActionContext context) {
		// The action's session map must wrap the request's HTTP session, or attributes put by
		// login() would not reach the action.
		context.setSession(new SessionMap(request));
	}

	protected static Object bo(Class cls) throws Exception {
		return TestBase.bo(cls);
	}

	protected static String code(String prefix) {
		return TestBase.code(prefix);
	}
}
