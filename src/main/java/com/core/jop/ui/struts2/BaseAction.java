/*
 * Generic Struts2 CRUD action. A subclass sets the VO class, control class and primary-key
 * property names; the page submits form.* and param.*. Each do* method builds a control through
 * BOFactory for the session user and calls it reflectively by name: doQuery, doFindByPk, doCreate,
 * doUpdate and doRemoveByPK. The control therefore needs those methods with matching argument
 * types. isNew carries the create-or-update choice from doNew into doSave across requests.
 */
package com.core.jop.ui.struts2;

import com.core.jop.common.utils.i18n.I18nMessage;
import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.db.DBAccessUser;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.jop.ui.User;
import com.opensymphony.xwork2.ActionContext;
import com.opensymphony.xwork2.ActionSupport;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.beanutils.BeanUtils;
import org.apache.commons.beanutils.MethodUtils;
import org.apache.commons.beanutils.PropertyUtils;
import org.apache.struts2.ServletActionContext;

/**
 * Struts2 action 基类: 子类在构造时给出 form、param、VO、control 与查询参数类和主键属性名,
 * 通用的 doList/doNew/doEdit/doSave/doDelete 按方法名调用 BOFactory 构造的 control.
 */
public class BaseAction extends ActionSupport {

	private static final long serialVersionUID = 1L;

	/** 查询参数, 页面以 param.* 提交 */
	protected DBQueryParam param;

	/** VO 的主键属性名, 组合主键按 "a|b" 的顺序 */
	protected String[] pkNameArray;

	/** 编辑表单, 页面以 form.* 提交 */
	private BaseVO form;

	/** 查询结果 */
	private DataPackage dp;

	private Class clsVO;

	private Class clsControl;

	private Class clsQueryParam;

	/** 是否新增 */
	private boolean isNew;

	/** 结果消息 */
	private String resultmsg;

	/**
	 * Runs the query with the submitted param and keeps the DataPackage for the "list" view.
	 */
	public String doList() throws Exception {
		setDp((DataPackage) invoke(getControl(), "doQuery", param));
		return "list";
	}

	/**
	 * Only marks the form as new; doSave then creates instead of updating.
	 */
	public String doNew() throws Exception {
		setIsNew(true);
		return "content";
	}

	public String doEdit() throws Exception {
		// A selected row key in param._pk takes priority; otherwise the key is read from the
		// submitted form.
		Object pk = param.get_pk() != null ? getSelectedPK(param.get_pk()) : getPK(form);
		Object vo = invoke(getControl(), "doFindByPk", pk);
		if (vo != null) {
			// If nothing is found the form keeps its submitted values.
			PropertyUtils.copyProperties(form, vo);
		}
		return "content";
	}

	public String doSave() throws Exception {
		Object control = getControl();
		// The form is copied into a fresh VO of clsVO, so the control gets that class even when
		// the form is a subclass such as a web form.
		BaseVO vo = (BaseVO) clsVO.newInstance();
		PropertyUtils.copyProperties(vo, form);
		if (isNew) {
			Object pk = getPK(vo);
			// If the key cannot be read (null), the duplicate check is skipped and the create is
			// attempted directly.
			if (pk != null && invoke(control, "doFindByPk", pk) != null) {
				onDuplicatePk();
				return "content";
			}
			invoke(control, "doCreate", vo);
			// Copying back picks up values the create set on the VO; clearing isNew turns the next
			// save into an update.
			PropertyUtils.copyProperties(form, vo);
			setIsNew(false);
		} else {
			invoke(control, "doUpdate", vo);
		}
		setResultmsg(I18nMessage.getPublicString("msgSaveSuccess"));
		return "content";
	}

	public String doDelete() throws Exception {
		// Each selected item is deleted one by one; an exception stops the loop and leaves earlier
		// deletes in place.
		String[] items = param.get_selectitem();
		if (items != null) {
			Object control = getControl();
			for (int i = 0; i < items.length; i++) {
				invoke(control, "doRemoveByPK", getSelectedPK(items[i]));
			}
		}
		// Re-lists so the view shows the rows left after the delete.
		return doList();
	}

	/**
	 * 新增时主键已存在
	 */
	public void onDuplicatePk() {
		setResultmsg(I18nMessage.getPublicString("msgDuplicatePk"));
	}

	/**
	 * 选中项的主键: 组合主键 "a|b" 变为按 pkNameArray 设置了主键属性的 VO, 否则就是该字符串
	 */
	public Serializable getSelectedPK(String selected) throws Exception {
		// A value with no '|' is returned unchanged as a single-column key.
		if (selected.indexOf('|') == -1) {
			return selected;
		}
		// The -1 limit keeps trailing empty fields, so "A|" gives values ["A", ""]. Values beyond
		// pkNameArray, or names beyond the values, are ignored.
		String[] values = selected.split("\\|", -1);
		Object vo = clsVO.newInstance();
		for (int i = 0; i < pkNameArray.length && i < values.length; i++) {
			BeanUtils.setProperty(vo, pkNameArray[i], values[i]);
		}
		return (Serializable) vo;
	}

	/**
	 * DataTables 的 start/length 转为页码与页容量(length 为 -1 时查询全部)
	 */
	public void setParam4DataTable() {
		HttpServletRequest request = ServletActionContext.getRequest();
		// Both request parameters must be present and numeric, or parseInt throws.
		int start = Integer.parseInt(request.getParameter("start"));
		int length = Integer.parseInt(request.getParameter("length"));
		param.set_pagesize(String.valueOf(length > 0 ? length : 0));
		// Example: start 20 and length 10 give page size 10 and page 3; a length of -1 gives page
		// size 0 and page 1.
		param.set_pageno(String.valueOf(length > 0 ? start / length + 1 : 1));
	}

	/**
	 * 当前登录用户(session 的 "USER"), IP 取请求的远端地址
	 */
	public DBAccessUser getDBAccessUser() {
		ActionContext context = ActionContext.getContext();
		// Returns null outside an action context or without a session user, and the control is
		// then built with a null user.
		User user = context == null || context.getSession() == null ? null
				: (User) context.getSession().get("USER");
		if (user == null) {
			return null;
		}
		DBAccessUser dbUser = new DBAccessUser();
		dbUser.setOprcode(user.getOprcode());
		dbUser.setCityid(user.getAreacode());
		HttpServletRequest request = ServletActionContext.getRequest();
		dbUser.setIp(request != null ? request.getRemoteAddr() : user.getIp());
		return dbUser;
	}

	/**
	 * 按方法名调用 control 的方法, 抛出方法本身的异常
	 */
	private Object invoke(Object control, String method, Object arg) throws Exception {
		try {
			return MethodUtils.invokeMethod(control, method, arg);
		} catch (InvocationTargetException e) {
			// Unwraps the reflective wrapper so callers see the control's own exception; a cause
			// that is an Error rather than an Exception leaves the wrapper thrown.
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	/**
	 * A new control is built on every call, bound to the current user.
	 */
	private Object getControl() throws Exception {
		return BOFactory.build(clsControl, getDBAccessUser());
	}

	/**
	 * VO 的主键: 单一主键取其属性值, 组合主键为只设置了主键属性的 VO; 读不到主键属性时为 null
	 */
	private Object getPK(Object vo) throws Exception {
		try {
			// A composite key is a VO of clsVO holding only the key properties, which matches what
			// getSelectedPK builds from "a|b".
			if (pkNameArray.length == 1) {
				return PropertyUtils.getProperty(vo, pkNameArray[0]);
			}
			Object key = clsVO.newInstance();
			for (int i = 0; i < pkNameArray.length; i++) {
				PropertyUtils.setProperty(key, pkNameArray[i], PropertyUtils.getProperty(vo, pkNameArray[i]));
			}
			return key;
		} catch (NoSuchMethodException e) {
			return null;
		}
	}

	public BaseVO getForm() {
		return form;
	}

	public void setForm(BaseVO form) {
		this.form = form;
	}

	public DBQueryParam getParam() {
		return param;
	}

	public void setParam(DBQueryParam param) {
		this.param = param;
	}

	public DataPackage getDp() {
		return dp;
	}

	public void setDp(DataPackage dp) {
		this.dp = dp;
	}

	public Class getClsVO() {
		return clsVO;
	}

	protected void setClsVO(Class clsVO) {
		this.clsVO = clsVO;
	}

	public Class getClsControl() {
		return clsControl;
	}

	protected void setClsControl(Class clsControl) {
		this.clsControl = clsControl;
	}

	public Class getClsQueryParam() {
		return clsQueryParam;
	}

	protected void setClsQueryParam(Class clsQueryParam) {
		this.clsQueryParam = clsQueryParam;
	}

	public boolean getIsNew() {
		return isNew;
	}

	public void setIsNew(boolean isNew) {
		this.isNew = isNew;
	}

	public String getResultmsg() {
		return resultmsg;
	}

	public void setResultmsg(String resultmsg) {
		this.resultmsg = resultmsg;
	}
}
