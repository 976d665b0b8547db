/*
 * Carries out module management by building a ModuleDAO (and, for delete checks, a
 * ModulePermRelaDAO) for this.user through DAOFactory and delegating to it. Every write method
 * catches any exception, marks the session context rollback-only and rethrows it, so the caller's
 * transaction cannot commit a partial change. Read methods skip that handling and let exceptions
 * propagate. Module types form a tree: type 0 is the root, its children get 1, their children get
 * 3, and a type 3 parent becomes 2 once it gains a child. The four-argument doCreate and doUpdate
 * save a module and then bring its permission links in line with a given list.
 */
package com.core.sys.module.control;

import com.core.jop.exception.BusinessException;
import com.core.jop.infrastructure.control.AbstractControlBean;
import com.core.jop.infrastructure.db.DAOFactory;
import com.core.jop.infrastructure.db.DBQueryParam;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.module.persistent.ModuleDAO;
import com.core.sys.module.persistent.ModuleDBParam;
import com.core.sys.module.persistent.ModuleVO;
import com.core.sys.permission.modulepermrela.control.ModulePermRela;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaDAO;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaVO;
import com.core.sys.permission.modulepermrela.web.ModulePermRelaWebParam;

import java.io.Serializable;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * @desc   应用系统模块功能
 */
public class ModuleBO extends AbstractControlBean implements Module {

	private static final long serialVersionUID = 7962024781983894366L;

	/**
	 * Persists the module exactly as given, with no check of type, parent or duplicates.
	 */
	public ModuleVO doCreate(ModuleVO vo) throws Exception{
		try{
			ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
			return (ModuleVO)dao.create(vo); 
		}catch(Exception ex){
			// Rethrowing after setRollbackOnly keeps the error visible to the caller while the
			// container rolls back the transaction.
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	/**
	 * Creates a module while allowing only one root, and fills in a missing module type from the
	 * parent's type.
	 */
	public ModuleVO doCreateWithOneRoot(ModuleVO vo) throws Exception {
		try {
			ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
			// Either a null parent code or type 0 sends the module through the root check below.
			if(vo.getParentCode()==null || "0".equals(vo.getModuleType())){
				//如果是根节点，确认根节点唯一性
				ModuleDBParam param = new ModuleDBParam();
				param.set_se_parentCode("-1");
				param.set_se_moduleType("0");
				// Reads at most 10 rows of root modules (parent "-1", type "0"); the create is
				// refused when one already exists.
				DataPackage dp = dao.query(param, 10);
				if(dp.getRowCount()>0){
					throw new BusinessException("SYS-121", "顶级模块已存在，不能再增加！", null);
				}
			}
			// The type is derived only when the caller left it null, so a type that is supplied is
			// kept as given.
			if(vo.getModuleType()==null){
				//如果没有模块类别, 需要根据父模块类别确认
				ModuleVO parentModule = (ModuleVO)dao.findByPk(vo.getParentCode());
				// A parent that cannot be found aborts with SYS-122 before anything is written.
				if(parentModule==null) throw new BusinessException("SYS-122", "找不到父模块:"+vo.getParentCode(), null);
				
				//填写模块类别
				if("0".equals(parentModule.getModuleType())){
					//顶级子模块, 子系统
					vo.setModuleType("1");
				}else if("1".equals(parentModule.getModuleType())){
					//子系统的子模块，菜单项
					vo.setModuleType("3");
				}else if("3".equals(parentModule.getModuleType())){
					//菜单项的子模块，即将父节点修改为分支节点
					parentModule.setModuleType("2");
					// The parent is updated before the child is created, so a later failure in
					// create rolls back the parent change as well. Example: adding under a type 3
					// module turns that parent into type 2, and the new module gets type 3.
					dao.update(parentModule);
					vo.setModuleType("3");
				}else if("2".equals(parentModule.getModuleType())){
					//分支节点，菜单项
					vo.setModuleType("3");
				}else {
					// Any other parent type, null included, ends in SYS-123 with nothing created.
					throw new BusinessException("SYS-123", "无法确认摸块类型, 父模块类型: "+parentModule.getModuleType(), null);
				}
			}
			return (ModuleVO)dao.create(vo); 
		}catch(Exception ex){
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	/**
	 * Removes by value object without the link and child checks that doRemoveByPK performs.
	 */
	public void doRemoveByVO(ModuleVO vo) throws Exception{
		try{
			ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
			dao.remove(vo); 
		}catch(Exception ex){
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	/**
	 * Blocked deletes return a status string instead of throwing. It is "hasRela" when a
	 * module-permission link still names this code, "hasSub" when a module has it as parent, and
	 * an empty string after a successful delete.
	 */
	public String doRemoveByPK(Serializable pk) throws Exception {
		try{
			ModulePermRelaDAO pddao = (ModulePermRelaDAO)DAOFactory.build(ModulePermRelaDAO.class, this.user);
			// Links are checked first, so a module that has both links and children reports
			// hasRela.
			Object rela = pddao.findByProperty("moduleCode", pk);
			if(rela!=null) return "hasRela";
			ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
			Object subModule = dao.findByProperty("parentCode", pk);
			if(subModule!=null) return "hasSub";
			dao.removeByPk(pk); 
			return "";
		}catch(Exception ex){
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}

	/**
	 * Writes the whole value object, with the same rollback handling as doCreate.
	 */
	public ModuleVO doUpdate(ModuleVO vo) throws Exception{
		try{
			ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
			return (ModuleVO)dao.update(vo); 
		}catch(Exception ex){
			sessionContext.setRollbackOnly();
			throw ex;
		}
	}
	
	/**
	 * A null result means no module has that key; the four-argument methods rely on this for their
	 * duplicate check.
	 */
	public ModuleVO doFindByPk(Serializable pk) throws Exception{
		ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
		return (ModuleVO)dao.findByPk(pk); 
	}

	/**
	 * Returns every matching row through the uncapped query, unlike the 10-row query used for the
	 * root check.
	 */
	public DataPackage doQuery(ModuleDBParam param) throws Exception{
		ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
		return dao.query(param); 
	}
	
	/**
	 * 装载所有的模块（显示全部模块树）, 按顶级/二级/三级模块排序
	 * @param param DBQueryParam
	 * @return DataPackage
	 * @exception Exception
	 */
	public DataPackage doQueryAllModules(DBQueryParam param) throws Exception {
		// This method and the query methods below only delegate; ordering and tree layout come
		// entirely from the DAO.
		ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
		return dao.queryAllModules(param); 
	}
	
	/**
	 * 查询所有根节点菜单
	 * @param param DBQueryParam
	 * @return DataPackage
	 * @exception Exception
	 */
	public DataPackage doQueryAllRootMenu(DBQueryParam param) throws Exception {
		ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
		return dao.queryAllRootMenu(param); 
	}
	
	/**
	 * 查询某一操作员有权限的菜单（按树型模块排列）
	 * @param oprcode String
	 * @param oneRootModuleCode String 子系统编码
	 * @return DataPackage
	 * @exception Exception
	 */
	public DataPackage doQueryAllMenusInOneSubsystem(String oprcode, String oneRootModuleCode) throws Exception {
		ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
		return dao.queryAllMenusInOneSubsystem(oprcode, oneRootModuleCode); 
	}
	
	/**
	 * 查询所有已有权限的菜单（按树型模块排列）
	 * @param oprcode String
	 * @return DataPackage
	 * @exception Exception
	 */
	public DataPackage doQueryAllAuthorizedMenus(String oprcode) throws Exception {
		ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
		return dao.queryAllAuthorizedMenus(oprcode); 
	}
	
	/**
	 * 多选角色，查询所有有权限的模块
	 * @param roleCodes List
	 * @return DataPackage
	 * @exception Exception
	 */
	public DataPackage doQueryAllAuthorizedRoleMenus(List roleCodes) throws Exception {
		ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
		return dao.queryAllAuthorizedRoleMenus(roleCodes); 
	}
	
	/**
	 * 取得所有有权限的模块（展开所有节点）
	 * @param moduleCodes List 模块代码
	 * @return DataPackage
	 * @exception Exception
	 */
	public DataPackage doGetModuleVOsByIds(List moduleCodes) throws Exception {
		ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
		return dao.getModuleVOsByIds(moduleCodes); 
	}
	
	/**
	 * 查询某一操作员临时权限的菜单（按树型模块排列）
	 * @param operId String 操作员ID
	 * @return DataPackage
	 * @exception Exception
	 */
	public DataPackage doQueryAllTempAuthorizedMenus(String operId) throws Exception {
		ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
		return dao.queryAllTempAuthorizedMenus(operId); 
	}
	
	/**
	 * 根据模块代码查询其所有父模块
	 * @param moduleCode Long 模块代码
	 * @return DataPackage
	 * @exception Exception
	 */
	public DataPackage doQueryAncestorsByCode(Long moduleCode) throws Exception {
		ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
		return dao.queryAncestorsByCode(moduleCode); 
	}
	public DataPackage doQueryAncestorsByCode(String moduleUri) throws Exception {
		return null;
	}
	
	/**
	 * 根据模块代码查询访问路径
	 * @param moduleCode String 模块代码
	 * @return DataPackage
	 * @exception Exception
	 */
	public DataPackage doQueryAccessPath(String moduleCode) throws Exception {
		ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
		return dao.queryAccessPath(moduleCode); 
	}
	
	/**
	 * 查询所有用户自定义收藏夹权限 的模块
	 * @param operId String 操作员ID
	 * @return DataPackage
	 * @exception Exception
	 */
	public DataPackage doQueryFavorByOperid(String operId) throws Exception {
		ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
		return dao.queryFavorByOperid(operId); 
	}
	
	/**
	 * 临时权限拥有者，装载所有的菜单（显示全部模块树）, 按顶级/二级/三级模块排序
	 * @param operId String 操作员ID
	 * @return DataPackage
	 * @exception Exception
	 */
	public DataPackage doQueryTempMenusByCurrentUser(String operId) throws Exception {
		ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
		return dao.queryTempMenusByCurrentUser(operId); 
	}
	
	/**
	 * 根据请求URI取得模块代码
	 * @param uri String  模块所定义的URI
	 * @return String     模块代码
	 * @exception Exception
	 */
	public String getModuleCodeByURI(String uri) throws Exception {
		// Matches on the moduleUri property and returns null rather than throwing when no module
		// has that URI.
		ModuleDAO dao = (ModuleDAO)DAOFactory.build(ModuleDAO.class, this.user);
		ModuleVO moduleVo = (ModuleVO)dao.findByProperty("moduleUri", uri);
		if(moduleVo!=null)
		{
			return moduleVo.getModuleCode();
		}
		else
			return null;
	}
	
	/**
	 * 持久化模块信息, 同时持久化与功能的关联
	 * @param vo ModuleVO      模块值对象
	 * @param isNew boolean    是否新建
	 * @param permList List    与模块关联的功能
	 * @param relaService ModulePermRela 关联关系操作
	 * @return String 错误码
	 * @exception Exception
	 */
	public String doCreate(ModuleVO vo, boolean isNew, List permList, ModulePermRela relaService) throws Exception {
		// With isNew set, an existing module code returns "addExists" before anything is written.
		// Otherwise the module is created or updated, its permission links are synchronised, and
		// null means success.
		if(isNew){
			ModuleVO mv = doFindByPk(vo.getModuleCode());
			if(mv!=null) return "addExists";
			doCreate(vo);
		}else{
			doUpdate(vo);
		}
		// Links are synchronised only after the module row has been written, since each new link
		// row carries this module code.
		iterate4CreateOrDelete(vo, permList, relaService);
		return null;
	}
	
	/**
	 * 更新模块信息, 同时持久化与功能的关联
	 * @param vo ModuleVO      模块值对象
	 * @param isNew boolean    是否新建
	 * @param permList List    与模块关联的功能
	 * @param relaService ModulePermRela 关联关系操作
	 * @return String 错误码
	 * @exception Exception
	 */
	public String doUpdate(ModuleVO vo, boolean isNew, List permList, ModulePermRela relaService) throws Exception {
		// Runs the same steps as the four-argument doCreate, so isNew, not the method name,
		// decides between create and update.
		if(isNew){
			ModuleVO mv = doFindByPk(vo.getModuleCode());
			if(mv!=null) return "addExists";
			doCreate(vo);
		}else{
			doUpdate(vo);
		}
		iterate4CreateOrDelete(vo, permList, relaService);
		return null;
	}

	/**
	 * (内部方法)完成模块与功能的关联
	 */
	@SuppressWarnings("unchecked")
	private void iterate4CreateOrDelete(ModuleVO mv, List permList, ModulePermRela mpr) throws Exception {
		// Sync example: existing links {A,B} and permList {B,C}. The first loop drops B from both,
		// leaving exitList {A} and permList {C}; C is then created and A is removed.
		ModulePermRelaWebParam relaParam = new ModulePermRelaWebParam();
		String moduleCode = mv.getModuleCode();
		relaParam.setModuleCode(moduleCode);
		// 取得所有相关的功能数据
		Collection exitList = mpr.doQueryExistSetPerm(relaParam);
		// 去掉已经存在的权限
		for(Iterator i = exitList.iterator(); i.hasNext();) {
			ModulePermRelaVO vo = (ModulePermRelaVO)i.next();
			// Removing through the iterator keeps the loop valid. permList is changed in place, so
			// the caller's list loses every code that was already linked.
			if (permList.contains(vo.getPermCode())) {
				i.remove();
				// remove(Object) drops one matching entry per existing link, so any further copies
				// of that code left in permList are each created as new links.
				permList.remove(vo.getPermCode());
			}
		}
		// 对客户端新增加的权限数据进行插入
		for(Iterator create = permList.iterator(); create.hasNext();) {
			// Each remaining code becomes a new ModulePermRelaVO, written through the passed-in
			// service rather than a DAO.
			ModulePermRelaVO mprvo = new ModulePermRelaVO();
			mprvo.setModuleCode(moduleCode);
			mprvo.setPermCode((String)create.next());
			mpr.doCreate(mprvo);
		}
		// 删除客户端已取消的权限关联
		for(Iterator stale= exitList.iterator(); stale.hasNext();) {
			mpr.doRemoveByVO((ModulePermRelaVO)stale.next());
		}
	}
}
