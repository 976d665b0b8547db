/*
 * Answers code-to-name and value-list lookups by handing each call to a Code2NameControl built for
 * the inner database user, always with null as the control's third argument. The two- and
 * three-argument valueList overloads both end in the four-argument one. Every exception from the
 * control is rethrown wrapped in a RuntimeException, so callers handle no checked exceptions.
 */
package com.core.sys.ui.component;

import com.core.jop.infrastructure.component.Code2Name;
import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.DBAccessUser;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.code2name.control.Code2NameControl;

import java.util.Map;

/**
 * 代码转名称组件, 经 Code2NameControl 查询. tableName 为定义("#字典组" 或 VO 类名);
 * 与 PickerAction 的调用一致, 四参数方法的第二个参数为条件, 第四个为部门(地市)代码.
 */
public class DefaultCode2Name implements Code2Name {

	/**
	 * A new control is built on every call, and nothing is kept between lookups.
	 */
	private Code2NameControl getControl() throws Exception {
		return (Code2NameControl) BOFactory.build(Code2NameControl.class, DBAccessUser.getInnerUser());
	}

	public String code2Name(String tableName, String fieldName, String code) {
		try {
			// The same code is passed in both of the last two positions.
			return (String) getControl().getTranslateCode(tableName, fieldName, null, code, code);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public Map valueList(String tableName, String fieldName) {
		return valueList(tableName, fieldName, null, null);
	}

	public Map valueList(String tableName, String fieldName, String queryCond) {
		// queryCond goes into the second position, the one the class comment treats as the
		// condition, and fieldName is not passed on.
		return valueList(tableName, queryCond, null, null);
	}

	public Map valueList(String tableName, String fieldName, DBQueryParam queryParam, String orderBy) {
		try {
			return getControl().doValueList(tableName, fieldName, null, queryParam, orderBy);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public DataPackage valueListPackage(String tableName, String fieldName, DBQueryParam queryParam,
			String orderBy) {
		try {
			return getControl().doValueListPackage(tableName, fieldName, null, queryParam, orderBy);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
