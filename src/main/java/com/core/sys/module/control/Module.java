package com.core.sys.module.control;

import com.core.jop.infrastructure.control.AbstractControl;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.module.persistent.ModuleDBParam;
import com.core.sys.module.persistent.ModuleVO;
import com.core.sys.permission.modulepermrela.control.ModulePermRela;

import java.io.Serializable;
import java.util.List;

/**
 * @desc   应用系统模块功能
 */
public interface Module extends AbstractControl {
	/**
	 * 持久化模块
	 * @param vo ModuleVO 数据
	 * @return ModuleVO   返回模块
	 * @exception Exception
	 */
	ModuleVO doCreate(ModuleVO vo) throws Exception ;
	
	/**
	 * Creates a module while allowing only one top-level root, and fills in a missing module type
	 * from the parent's type. Throws SYS-121, SYS-122 or SYS-123 on failure.
	 */
	ModuleVO doCreateWithOneRoot(ModuleVO vo) throws Exception ;
	
	/**
	 * 删除模块
	 * @param vo ModuleVO 数据
	 * @exception Exception
	 */
	void doRemoveByVO(ModuleVO vo) throws Exception ;
	
	/**
	 * 删除模块
	 * @param code Serializable 模块代码
	 * @exception Exception
	 */
	String doRemoveByPK(Serializable code) throws Exception ;
	
	/**
	 * 根据模块UPDATE模块
	 * @param vo ModuleVO 数据
	 * @return ModuleVO   更新完后的模块
	 * @exception Exception
	 */
	ModuleVO doUpdate(ModuleVO vo) throws Exception ;
	
	/**
	 * 根据PK查询模块
	 * @param code Serializable
	 * @return ModuleVO   查询出来的模块
	 * @exception Exception
	 */
	ModuleVO doFindByPk(Serializable code) throws Exception ;
	
	/**
	 * 根据查询参数返回模块的数据集
	 * @param param ModuleDBParam
	 * @return DataPackage
	 * @exception Exception
	 */
	DataPackage doQuery(ModuleDBParam param) throws Exception ;
	
	/**
	 * 装载所有的模块（显示全部模块树）, 按顶级/二级/三级模块排序
	 * @param param DBQueryParam
	 * @return DataPackage
	 * @exception Exception
	 */
	DataPackage doQueryAllModules(DBQueryParam param) throws Exception ;
	
	/**
	 * 查询所有根节点菜单
	 * @param param DBQueryParam
	 * @return DataPackage
	 * @exception Exception
	 */
	DataPackage doQueryAllRootMenu(DBQueryParam param) throws Exception ;
	
	/**
	 * 查询某一操作员有权限的菜单（按树型模块排列）
	 * @param oprcode String
	 * @param oneRootModuleCode String 子系统编码
	 * @return DataPackage
	 * @exception Exception
	 */
	DataPackage doQueryAllMenusInOneSubsystem(String oprcode, String oneRootModuleCode) throws Exception ;
	
	/**
	 * 查询所有已有权限的菜单（按树型模块排列）
	 * @param oprcode String
	 * @return DataPackage
	 * @exception Exception
	 */
	DataPackage doQueryAllAuthorizedMenus(String oprcode) throws Exception ;
	
	/**
	 * 多选角色，查询所有有权限的模块
	 * @param roleCodes List
	 * @return DataPackage
	 * @exception Exception
	 */
	DataPackage doQueryAllAuthorizedRoleMenus(List roleCodes) throws Exception ;
	
	/**
	 * 取得所有有权限的模块（展开所有节点）
	 * @param moduleCodes List 模块代码
	 * @return DataPackage
	 * @exception Exception
	 */
	DataPackage doGetModuleVOsByIds(List moduleCodes) throws Exception ;
	
	/**
	 * 查询某一操作员临时权限的菜单（按树型模块排列）
	 * @param operId String 操作员ID
	 * @return DataPackage
	 * @exception Exception
	 */
	DataPackage doQueryAllTempAuthorizedMenus(String operId) throws Exception ;
	
	/**
	 * 根据模块代码查询其所有父模块
	 * @param moduleCode Long 模块代码
	 * @return DataPackage
	 * @exception Exception
	 */
	DataPackage doQueryAncestorsByCode(Long moduleCode) throws Exception ;
	
	
	/**
	 * Overloads the Long variant, taking a module URI instead of a module code.
	 */
	DataPackage doQueryAncestorsByCode(String moduleUri) throws Exception ;
	
	/**
	 * 根据模块代码查询访问路径
	 * @param moduleCode String 模块代码
	 * @return DataPackage
	 * @exception Exception
	 */
	DataPackage doQueryAccessPath(String moduleCode) throws Exception ;
	
	/**
	 * 查询所有用户自定义收藏夹权限 的模块
	 * @param operId String 操作员ID
	 * @return DataPackage
	 * @exception Exception
	 */
	DataPackage doQueryFavorByOperid(String operId) throws Exception ;
	
	/**
	 * 临时权限拥有者，装载所有的菜单（显示全部模块树）, 按顶级/二级/三级模块排序
	 * @param operId String 操作员ID
	 * @return DataPackage
	 * @exception Exception
	 */
	DataPackage doQueryTempMenusByCurrentUser(String operId) throws Exception ;
	
	/**
	 * 根据请求URI取得模块代码
	 * @param uri String  模块所定义的URI
	 * @return String     模块代码
	 * @exception Exception
	 */
	String getModuleCodeByURI(String uri) throws Exception ;
	
	/**
	 * 持久化模块信息, 同时持久化与功能的关联
	 * @param vo ModuleVO      模块值对象
	 * @param isNew boolean    是否新建
	 * @param permList List    与模块关联的功能
	 * @param relaService ModulePermRela 关联关系操作
	 * @return String 错误码
	 * @exception Exception
	 */
	String doCreate(ModuleVO vo, boolean isNew, List permList, ModulePermRela relaService) throws Exception ;
	
	/**
	 * 更新模块信息, 同时持久化与功能的关联
	 * @param vo ModuleVO      模块值对象
	 * @param isNew boolean    是否新建
	 * @param permList List    与模块关联的功能
	 * @param relaService ModulePermRela 关联关系操作
	 * @return String 错误码
	 * @exception Exception
	 */
	String doUpdate(ModuleVO vo, boolean isNew, List permList, ModulePermRela relaService) throws Exception ;
}
