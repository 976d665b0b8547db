/*
 * Looks up a key in the "messages" resource bundle for the default locale; a missing key or bundle
 * returns the key itself.
 */
package com.core.jop.common.utils.i18n;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * 公共提示信息, 取自 messages.properties; 没有的键原样返回
 */
public class I18nMessage {

	public static String getPublicString(String key) {
		try {
			return ResourceBundle.getBundle("messages").getString(key);
		} catch (MissingResourceException e) {
			return key;
		}
	}
}
