/*
 * Holds the session attribute keys for user favourites, last-used entries and the login log id.
 */
package com.core.sys.constant;

public class SessionConstant {
	public static final String SESSION_ATTRIBUTE_USERFAVOR = "userFavor";
	
	public static final String SESSION_ATTRIBUTE_LASTUSED = "lastUsed";
	
	public static final String SESSION_ATTRIBUTE_LOGINLOGID = "loginLogId";
	
	private SessionConstant(){
		//private constructor
	}
}
