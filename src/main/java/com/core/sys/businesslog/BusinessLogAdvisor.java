/*
 * Intercepts calls on control objects as AOP around-advice and writes an operation log record for
 * create, update and remove calls. checkArgs first decides from the method name and the first
 * argument whether logging applies. invoke then runs the real call and, on success or on an
 * ordinary exception, passes the first argument to doLog with a success or fail state. doLog
 * routes to manageLog, which builds a ManagelogVO from the caller's DBAccessUser and the argument
 * and stores it through a Managelog control, or to businessLog. Logging problems are reported
 * through the class logger instead of interrupting the business call.
 */
package com.core.sys.businesslog;

import com.core.jop.common.spring.AbstractAdvisor;
import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.BaseVO;
import com.core.jop.infrastructure.db.DBAccessUser;
import com.core.jop.infrastructure.sysadmin.BusinessLog;
import com.core.jop.infrastructure.sysadmin.BusinessLogException;
import com.core.jop.infrastructure.sysadmin.ManageLog;
import com.core.jop.infrastructure.sysadmin.ManageLogToStringStyle;
import com.core.sys.commoncontrol.CommonControl;
import com.core.sys.commoncontrol.CommonControlBO;
import com.core.sys.function.businesslog.managelog.control.Managelog;
import com.core.sys.function.businesslog.managelog.control.ManagelogBO;
import com.core.sys.function.businesslog.managelog.persistent.ManagelogVO;
import com.core.sys.user.operator.control.Operator;
import com.core.sys.user.operator.control.OperatorBO;
import com.core.sys.user.operator.persistent.OperatorVO;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.aopalliance.intercept.MethodInvocation;
import org.apache.commons.lang.ClassUtils;
import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.builder.ReflectionToStringBuilder;
import org.apache.commons.lang.builder.ToStringStyle;
import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 业务步骤： 1.判断是要管理日志还是业务日志 1.1 如果VO没有实现任何标识接口 则忽略 1.2 如果是管理日志 则直接记录管理日志,并继续之后的业务处理。
 * 1.3 如果是业务日志，则判断此日志类是否有 LogVOClass 定义 1.3.1 如果有， 则记录业务日志。
 * 1.3.2 如果没有，则算是管理日志，记录管理日志。
 */
public class BusinessLogAdvisor extends AbstractAdvisor {

	private static Log log = LogFactory.getLog(BusinessLogAdvisor.class);
	/**
	 * Only the keys are used; every value is null. A call whose name is a key needs logging, but
	 * checkArgs also turns logging on for any other method whose first argument carries a
	 * ManageLog or BusinessLog marker.
	 */
	private static Map methodsMap = new HashMap();
	private final static String METHOD_CREATE = "doCreate";
	private final static String METHOD_UPDATE = "doUpdate";
	private final static String METHOD_REMOVE = "doRemove";

	static {
		methodsMap.put(METHOD_CREATE, null);
		methodsMap.put(METHOD_UPDATE, null);
		methodsMap.put(METHOD_REMOVE, null);
		methodsMap.put("doRemoveByVO", null);
		methodsMap.put("doRemoveByPK", null);
	}

	/**
	 * 1.判断参数是否符合要求 2.是否记录业务日志
	 * 
	 * @param method
	 * @param args
	 * @return
	 */
	private boolean checkArgs(Method method, Object[] args) {
		// Returns true for a listed method name or a marker-typed first argument. It throws
		// BusinessLogException when args are null or empty, the first is null, or its type is
		// wrong, and invoke then runs the call unlogged.
		boolean requireLog = false;
		if (methodsMap.containsKey(method.getName()))
			requireLog = true;

		if (args != null && args.length != 0) {
			// 不记录业务日志和管理日志
			if (args[0] == null) {
				throw new BusinessLogException("第一个参数VO 丢失！ " + method.getName());
			}
			// Removing by key passes the bare key, so it is checked only for Serializable and not
			// for BaseVO.
			if ("doRemoveByPK".equals(method.getName())) {
				if (!(args[0] instanceof Serializable))
					throw new BusinessLogException("第一个参数VO 必须实现 Serializable 接口！ " + method.getName());
				// 默认记录管理日志, 可重载记录业务日志
				requireLog = true;
			} else if (!(args[0] instanceof BaseVO)) {
				throw new BusinessLogException("第一个参数VO 必须是BaseVO的子类！ " + method.getName());
			}
			if (args[0] instanceof ManageLog || args[0] instanceof BusinessLog) {
				// 只有标记为 ManageLog或BusinessLog的方法才会记录
				requireLog = true;
			}
		} else {
			throw new BusinessLogException("参数丢失！ " + method.getName());
		}

		return requireLog;
	}

	/**
	 * 1.判断方法是否要记录操作日志,并进行相应的操作(记录)
	 */
	@Override
	public Object invoke(MethodInvocation invocation) throws Throwable {
		Object result = null;
		Object object = invocation.getThis();
		Method method = invocation.getMethod();
		Object[] args = invocation.getArguments();
		Object staticPart = invocation.getStaticPart();
		boolean requireLog = false;
		// A failed check leaves requireLog false, so the call goes ahead without any log record.
		try {
			requireLog = checkArgs(method, args);
		} catch (BusinessLogException e) {
			if (log.isErrorEnabled()) {
				log.error("记录业务日志的条件不符合规范,但业务操作仍会继续，日志将不会记录:" + e.getMessage());
			}
		}
		if (!requireLog) {
			// 业务日志中没有定义。
			return invocation.proceed();
		} else {
			boolean sucess = false;
			try {
				// For remove by key, the record is looked up first. If it is found missing, the
				// call is skipped entirely and null is returned, so nothing is deleted or logged.
				// If the lookup itself fails, objectCount stays 1 and the delete runs.
				if (method.getName().equals("doRemoveByPK")) {
					AbstractControl control = (AbstractControl) object;
					DBAccessUser user = control.getUser();
					// 先判断是否存在？ 无法判断时仍然删除
					int objectCount = 1;
					try {
						objectCount = countObjectToRemove(object, method, args, user);
					} catch (BusinessLogException e) {
						log.warn("无法判断要删除的数据是否存在, 仍执行删除:" + e.getMessage());
					}
					// 如果不存在，直接退出，不要记录日志。
					if (objectCount <= 0) {
						if (log.isDebugEnabled()) {
							log.debug("没有要删除的数据, 不记录业务日志:" + object + ",方法:"
									+ method.getName());
						}
						return null;
					} else {
						result = invocation.proceed();
					}
				} else {
					result = invocation.proceed();
				}
				// Set once proceed has returned, so a later BusinessLogException from doLog is
				// reported as success-without-log and the result is still returned.
				sucess = true;
				this.doLog(object, method, args, staticPart, BusinessLog.STATE_SUCCESS,
						null);
				if (log.isDebugEnabled()) {
					log.debug("记录成功业务日志:" + object + ",方法:" + method.getName());
				}
			} catch (Exception e) {
				// This branch only warns and does not rethrow; its wording depends on whether the
				// call had already finished.
				if (e instanceof BusinessLogException) {
					if (log.isWarnEnabled()) {
						if (sucess) {
							log.warn("业务操作成功，但无法记录业务日志:" + e.getMessage() + ",对象:" + object
									+ ",方法:" + method.getName(), e);
						} else {
							log.warn("业务操作失败，并且无法记录业务日志:" + e.getMessage() + ",对象:"
									+ object + ",方法:" + method.getName(), e);
						}
					}
				} else {
					// Only the tail of the message is kept. For example, a 300-character message
					// keeps characters 44 to 299, the last 256; a null message leaves failcause
					// null.
					String failcause = null;
					// 业务操作异常时记录失败日志，原因最多保留末尾256个字符
					if (e.getMessage() != null) {
						int len = e.getMessage().length();
						failcause = (len > 256 ? e.getMessage().substring(
								len - 256) : e.getMessage());
					}
					try {
						this.doLog(object, method, args, staticPart,
								BusinessLog.STATE_FAIL, failcause);
						if (log.isDebugEnabled()) {
							log.debug("记录失败业务日志:" + object + ",方法:" + method.getName()
									+ ",原因:" + e.getMessage());
						}
					} catch (BusinessLogException e2) {
						if (log.isWarnEnabled()) {
							log.warn("业务操作失败，并且无法记录业务日志:" + e2.getMessage() + object
									+ ",方法:" + method.getName());
						}
					}
					// The original exception is rethrown whether or not the fail record was
					// written. Errors are not caught by this block and propagate without a fail
					// record.
					throw e;
				}
			}
		}
		return result;
	}

	/**
	 * Derives the VO class from the control's class name and looks the key up through
	 * CommonControl, returning 1 if found and 0 if not. For com.a.user.control.UserBO, ".control."
	 * becomes ".persistent." and every "BO" becomes "VO", giving com.a.user.persistent.UserVO. The
	 * text is then cut just after the first "VO". Any failure, including an unknown class, is
	 * wrapped as BusinessLogException.
	 */
	private int countObjectToRemove(Object object, Method method,
			Object[] args, DBAccessUser user) {
		try {
			Serializable pk = (Serializable) args[0];
			CommonControl commonControl = (CommonControl) BOFactory.build(
					CommonControlBO.class, user);
			String voClassName = StringUtils.replace(object.getClass()
					.getName(), ".control.", ".persistent.");
			voClassName = StringUtils.replace(voClassName, "BO", "VO");
			commonControl
					.setVoClass(Class.forName(voClassName.substring(0, voClassName.indexOf("VO") + 2)));
			BaseVO baseVO = (BaseVO) commonControl.doFindByPk(pk, Class.forName(voClassName.substring(0, voClassName.indexOf("VO") + 2)));
			return baseVO == null ? 0 : 1;
		} catch (Throwable t) {
			throw new BusinessLogException(t.getMessage(), t);
		}
	}

	/**
	 * Chooses the log kind by method name and marker interface. Outside remove by key, a first
	 * argument with neither marker produces no record even though invoke asked for one. Any
	 * throwable, such as a failed cast or a missing operator, is wrapped as BusinessLogException.
	 */
	private void doLog(Object object, Method method, Object[] args,
			Object staticPart, Byte oprstate, String failcause)
			throws BusinessLogException {
		try {
			AbstractControl control = (AbstractControl) object;
			DBAccessUser user = control.getUser();

			Serializable logObject = (Serializable) args[0];
			// For doRemoveByPK only the key is logged, once.
			if ("doRemoveByPK".equals(method.getName())) {
				// 如果是按主键删除， 则声明不记录业务日志，而记录管理日志。
				manageLog(method, logObject, user, oprstate, failcause);
				// 如果是按主键删除，直接记录管理日志，无法记录业务日志。
			} else if (logObject instanceof ManageLog) {
				manageLog(method, logObject, user, oprstate, failcause);
			} else if (logObject instanceof BusinessLog) {
				BusinessLog logVO = (BusinessLog) logObject;
				// A BusinessLog that gives no logVOClass falls back to a management record.
				if (logVO.logVOClass() == null) {
					if (log.isDebugEnabled()) {
						log
								.debug("VO " + logObject
										+ " 未设定 logVOClass 值，不能记录业务日志，改记管理日志。");
					}
					manageLog(method, logObject, user, oprstate, failcause);
				} else {
					businessLog(method, logObject, user, oprstate, failcause);
				}
			}
		} catch (Throwable t) {
			throw new BusinessLogException(t.getMessage(), t);
		}
	}

	/**
	 * Fills time, operator code, IP and state, plus the org code of the operator looked up by that
	 * operator code. failcause is stored only for the fail state.
	 */
	private void manageLog(Method method, Serializable logObject,
			DBAccessUser user, Byte oprstate, String failcause)
			throws Exception {
		Managelog control = (Managelog) BOFactory.build(ManagelogBO.class, user);
		ManagelogVO logvo = new ManagelogVO();
		logvo.setOprtime(new Date());
		logvo.setOprcode(user.getOprcode());
		logvo.setIp(user.getIp());
		logvo.setOprstate(oprstate);
		Operator operator = (Operator) BOFactory.build(OperatorBO.class, user);
		OperatorVO operatorVO = operator.doFindByPk(user.getOprcode());
		String orgCode = operatorVO.getOrgCode();
		logvo.setOrgcode(orgCode);
		logvo.setOpraction(getOprAction(method.getName()));
		if (oprstate.byteValue() == BusinessLog.STATE_FAIL.byteValue()
				&& failcause != null) {
			logvo.setFailcause(failcause);
		}

		if (logObject instanceof BaseVO) {
			BaseVO baseVO = (BaseVO) logObject;
			// For example, a UserVO argument gives the short name "UserVO"; removing every "VO"
			// leaves "User", stored as type "USER". The data is a reflection dump of the VO's
			// fields in the ManageLog style.
			String shortName = ClassUtils.getShortClassName(logObject
					.getClass().getName());
			shortName = StringUtils.remove(shortName, "VO");
			logvo.setOprtype(StringUtils.upperCase(shortName));
			ToStringStyle style = new ManageLogToStringStyle();
			logvo.setOprdata(ReflectionToStringBuilder
					.toString(baseVO, style));
			control.doRecordLog(logvo);
		} else {
			// Only remove by key writes a record for a non-BaseVO argument. The type comes from
			// the declaring type's name: com.a.user.control.UserControlBean becomes
			// com.a.user.persistent.UserVO and then type "USER". The data is "PK:" followed by the
			// key's string form.
			if ("doRemoveByPK".equals(method.getName())) {
				String voClassName = StringUtils.replace(method.getDeclaringClass().getName(), ".control.", ".persistent.");
				voClassName = StringUtils.replace(voClassName, "ControlBean", "VO");
				log.info("voClassName " + voClassName);
				voClassName = StringUtils.replace(voClassName, "Control", "VO");
				voClassName = StringUtils.replace(voClassName, "BO", "VO");
				String shortName = ClassUtils.getShortClassName(voClassName);
				shortName = StringUtils.remove(shortName, "VO");
				logvo.setOprtype(StringUtils.upperCase(shortName));
				logvo.setOprdata("PK:" + logObject);
				control.doRecordLog(logvo);
			}
		}
	}

	/**
	 * Create and update need exact names. Any name starting with doRemove, such as doRemoveByVO or
	 * doRemoveByPK, maps to remove, and every other name maps to unknown.
	 */
	private Short getOprAction(String methodName) {
		if (METHOD_CREATE.equals(methodName))
			return BusinessLog.ACTION_CREATE;
		else if (METHOD_UPDATE.equals(methodName))
			return BusinessLog.ACTION_UPDATE;
		else if (methodName.startsWith(METHOD_REMOVE))
			return BusinessLog.ACTION_REMOVE;
		else
			return BusinessLog.ACTION_UNKNOWN;
	}

	protected void businessLog(Method method, Serializable baseVO,
			DBAccessUser user, Byte oprstate, String failcause) {

	}

}
