/*
 * Declares the lookup operations behind code-to-name translation and value lists. The two
 * getTranslateCode overloads differ only by an extra condition string, and doValueListPackage
 * takes either a definition string or a value-object class, returning a DataPackage where
 * doValueList returns a Map.
 */
package com.core.sys.code2name.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;

import java.util.Map;

public interface Code2NameControl 	extends 	
										AbstractControl {

public Object getTranslateCode(String definition, String column,String orderBy, Object code, String defMsg)throws Exception;
	
	public Object getTranslateCode(String definition,String column,String orderBy, String condition, Object code,String defMsg)throws Exception;
	
	public Map doValueList(String definition, String condition,String orderBy, DBQueryParam param, String deptId)throws Exception;
	
	public DataPackage doValueListPackage(String definition,String condition,String orderBy, DBQueryParam param, String deptId)throws Exception;
	
	public DataPackage doValueListPackage(Class voClass,String condition,String orderBy, DBQueryParam param, String deptId)throws Exception;

}
