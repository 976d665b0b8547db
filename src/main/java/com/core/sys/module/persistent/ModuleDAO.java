/*
 * Data access for modules and menus. Every public method runs one named SQL query through the
 * inherited queryByNamedSqlQuery and returns its DataPackage. Most methods build a fresh
 * ModuleDBParam, put the query's conditions into its condition map, and may narrow the selected
 * fields and their Java types. Two methods take a caller-supplied DBQueryParam and change it in
 * place. Every method sets queryAll to true, so results come back whole rather than paged.
 */
package com.core.sys.module.persistent;

import com.core.jop.infrastructure.db.AbstractDAO;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModuleDAO  extends AbstractDAO  {

	public ModuleDAO(){
		// Binds this DAO to ModuleVO, the row type its results are built from.
		super(ModuleVO.class);
	}
	

	/**
	 * 根据查询条件查询所有模块, 用于资源树
	 */
	public DataPackage queryAllModules( DBQueryParam param ) throws Exception{
		// This changes the caller's param object, so the caller sees queryAll set to true after
		// the call.
		param.setQueryAll( true );		
		
		return queryByNamedSqlQuery( "system.module.queryAllModules",
				param);

	}
	
	/**
	 * 获得菜单路径.
	 */
	public DataPackage queryAncestorsByCode( Long moduleCode ) throws Exception{
		ModuleDBParam param = new ModuleDBParam();
		
		// The condition key must match the name the named query
		// "system.module.queryAncestorsByCode" expects, so renaming "moduleCode" here breaks the
		// lookup.
		param.getQueryConditions().put("moduleCode", moduleCode);
		// Only these three columns are fetched for each ancestor on the path.
		param.setSelectFieldsString("moduleCode,moduleName,moduleType");		
		param.setQueryAll( true );
		
		return queryByNamedSqlQuery( "system.module.queryAncestorsByCode",
			param);		
	}
	
	/**
	 * 获得某用户在一个子系统中的所有菜单编码
	 */
	public DataPackage queryAllMenusInOneSubsystem( String oprcode,
		String oneRootModuleCode ) throws Exception{
		
		ModuleDBParam param = new ModuleDBParam();
		param.getQueryConditions().put("oprcode", oprcode);
		param.getQueryConditions().put("oneRootModuleCode", oneRootModuleCode);		
		param.setSelectFieldsString("moduleCode");
		// Declares moduleCode as a String column, so each returned code is typed as a String.
		Map fieldClass = new HashMap();
		fieldClass.put("moduleCode", String.class);
		param.setSelectFieldsClass(fieldClass);
		param.setQueryAll( true );
		return queryByNamedSqlQuery( "system.module.queryAllMenusInOneSubsystem",
				param);
	}
	
	/**
	 * 获得授予某用户的所有菜单
	 */
	public DataPackage queryAllAuthorizedMenus( String oprcode ) throws Exception{
		
		ModuleDBParam param = new ModuleDBParam();
		// The user code goes in under the key "operId", not "oprcode", because that is the name
		// this named query reads.
		param.getQueryConditions().put("operId", oprcode);		
		
		param.setQueryAll( true );
		
		return queryByNamedSqlQuery( "system.module.queryAllAthorizedMenus",
				param);				
	}
	
	
	public DataPackage queryAllAuthorizedRoleMenus(List roleCodes) throws Exception{
		ModuleDBParam param = new ModuleDBParam();
		// The whole list is passed as one condition value, so the named query receives every role
		// code at once.
		param.getQueryConditions().put("roleCodes", roleCodes);
		// A single "moduleCodes" column is selected and typed as String below, like the
		// operator-based temporary variant.
		param.setSelectFieldsString("moduleCodes");
		Map fieldClass = new HashMap();
		fieldClass.put("moduleCodes", String.class);
		param.setSelectFieldsClass(fieldClass);
		param.setQueryAll( true );
		return queryByNamedSqlQuery( "system.module.queryAllAthorizedMenusWithRoleCode",
				param);		
	}
	
	public DataPackage queryAllTempAuthorizedMenus(String operId) throws Exception{
		ModuleDBParam param = new ModuleDBParam();
		param.getQueryConditions().put("operId", operId);	
		param.setSelectFieldsString("moduleCodes");
		Map fieldClass = new HashMap();
		fieldClass.put("moduleCodes", String.class);
		param.setSelectFieldsClass(fieldClass);
		param.setQueryAll( true );
		return queryByNamedSqlQuery( "system.module.queryAllTempAuthorizedMenusWithOperId",
				param);		
	}
	
	public DataPackage getModuleVOsByIds(List moduleCodes) throws Exception{
		ModuleDBParam param = new ModuleDBParam();
		// Passes the list of codes as one condition, and returns the matching ModuleVO rows.
		param.getQueryConditions().put("moduleCodes", moduleCodes);
		
		param.setQueryAll( true );
		return queryByNamedSqlQuery( "system.module.getModuleVOsByIds",
				param);	
	}
	
	/**
	 * 查询所有根菜单
	 */
	public DataPackage queryAllRootMenu( DBQueryParam param ) throws Exception{
		// This changes the caller's param: it forces queryAll and replaces any select list it had
		// with moduleCode alone.
		param.setQueryAll( true );
		param.setSelectFieldsString("moduleCode");
		Map fieldClass = new HashMap();
		fieldClass.put("moduleCode", String.class);
		param.setSelectFieldsClass(fieldClass);
		return queryByNamedSqlQuery( "system.module.queryAllRootMenu",
				param);		
	}
	
	/**
	 * 获得一个菜单所有入口的路径.
	 */
	public DataPackage queryAccessPath( String moduleCode ) throws Exception{
		ModuleDBParam param = new ModuleDBParam();
		
		param.getQueryConditions().put("moduleCode", moduleCode);
		// Five columns are selected, but only "path" gets an explicit String type in the map
		// below.
		param.setSelectFieldsString("path,moduleCode,moduleName,moduleType,parentCode");	
		Map fieldClass = new HashMap();
		fieldClass.put("path", String.class);
		param.setSelectFieldsClass(fieldClass);
		param.setQueryAll( true );
		
		return queryByNamedSqlQuery( "system.module.queryAccessPath",
			param);		
	}

	/**
	 * 查询出个人菜单
	 */
	public DataPackage queryFavorByOperid( String operId ) throws Exception {
		ModuleDBParam param = new ModuleDBParam();
		// The favorites query reads the user under the key "opCode".
		param.getQueryConditions().put("opCode", operId);		
		param.setQueryAll( true );
		return queryByNamedSqlQuery( "system.module.queryFavorMenueByOpCode",
				param);			
	}
	
	/**
	 * 查询临时菜单
	 */
	public DataPackage queryTempMenusByCurrentUser( String operId ) throws Exception {
		ModuleDBParam param = new ModuleDBParam();
		// Uses the same "opCode" key as queryFavorByOperid, but runs a different named query.
		param.getQueryConditions().put("opCode", operId);		
		param.setQueryAll( true );
		return queryByNamedSqlQuery( "system.module.queryTempMenusByCurrentUser",
				param);			
	}
}
