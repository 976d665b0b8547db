/*
 * Copies bean properties between objects by reflection through Commons BeanUtils, and reads one
 * property as a string. Only readable source properties that the target can write are copied. A
 * value whose type does not fit the target is converted from its string form.
 */
package com.core.jop.common.utils.bean;

import java.beans.PropertyDescriptor;

import org.apache.commons.beanutils.ConvertUtils;
import org.apache.commons.beanutils.PropertyUtils;

/**
 * 属性复制: 同名可读写属性逐个复制, 空值仍为空(日期、数字也是), 类型不同时按字符串转换
 */
public class BeanUtils {

	public static void copyProperties(Object dest, Object orig) throws Exception {
		PropertyDescriptor[] pds = PropertyUtils.getPropertyDescriptors(orig);
		for (int i = 0; i < pds.length; i++) {
			String name = pds[i].getName();
			// A source property without a getter, or one the target cannot write, is skipped; the
			// "class" property from getClass is dropped this way.
			if (pds[i].getReadMethod() == null || !PropertyUtils.isWriteable(dest, name))
				continue;
			Object value = PropertyUtils.getSimpleProperty(orig, name);
			Class type = PropertyUtils.getPropertyType(dest, name);
			// A null cannot go into a primitive property, so the target keeps its current value.
			if (value == null && type.isPrimitive())
				continue;
			// Example: a source String "12" for a target Integer property becomes
			// ConvertUtils.convert("12", Integer.class), that is 12.
			if (value != null && !type.isInstance(value) && !type.isPrimitive())
				value = ConvertUtils.convert(value.toString(), type);
			PropertyUtils.setSimpleProperty(dest, name, value);
		}
	}

	public static String getProperty(Object bean, String name) throws Exception {
		return org.apache.commons.beanutils.BeanUtils.getProperty(bean, name);
	}
}
