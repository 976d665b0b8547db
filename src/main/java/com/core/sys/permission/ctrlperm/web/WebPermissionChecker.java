/*
 * Permission checker plugged in through CNCPermissionChecker, and every business object it uses is
 * built for the inner DB user. Plain and URI checks delegate to CtrlPerm. checkCNCPermission adds
 * layers: a menu/permission relation must exist, then the role's permission value decides, then
 * the operator's temporary value. checkUserMenuse first runs checkOperTempMenuse, which has side
 * effects on every call. That call deletes an expired temporary menu grant together with its
 * temporary permission values and the matching favorite (both the database row and the entry in
 * the session list), and it decrements the use count of a grant that is still valid.
 */
package com.core.sys.permission.ctrlperm.web;

import com.core.jop.infrastructure.control.BOFactory;
import com.core.jop.infrastructure.db.DBAccessUser;
import com.core.jop.infrastructure.db.DataPackage;
import com.core.sys.constant.SessionConstant;
import com.core.sys.module.persistent.ModuleVO;
import com.core.sys.permission.ctrlperm.control.CtrlPerm;
import com.core.sys.permission.ctrlperm.control.CtrlPermBO;
import com.core.sys.permission.modulepermrela.control.ModulePermRela;
import com.core.sys.permission.modulepermrela.control.ModulePermRelaBO;
import com.core.sys.permission.modulepermrela.persistent.ModulePermRelaVO;
import com.core.sys.permission.opermodule.control.OperModule;
import com.core.sys.permission.opermodule.control.OperModuleBO;
import com.core.sys.permission.opermodule.persistent.OperModuleVO;
import com.core.sys.permission.operpurview.control.OperPurview;
import com.core.sys.permission.operpurview.control.OperPurviewBO;
import com.core.sys.permission.operpurview.persistent.OperPurviewDBParam;
import com.core.sys.permission.operpurview.persistent.OperPurviewVO;
import com.core.sys.permission.rolemodule.control.RoleModule;
import com.core.sys.permission.rolemodule.control.RoleModuleBO;
import com.core.sys.permission.rolepurview.control.RolePurview;
import com.core.sys.permission.rolepurview.control.RolePurviewBO;
import com.core.sys.permission.rolepurview.persistent.RolePurviewVO;
import com.core.sys.ui.filter.CNCPermissionChecker;
import com.core.sys.user.operfavor.control.OperFavor;
import com.core.sys.user.operfavor.control.OperFavorBO;
import com.core.sys.user.operfavor.persistent.OperFavorVO;

import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpSession;

public class WebPermissionChecker implements CNCPermissionChecker{
	
	public boolean checkPermission(String oprcode,String permissionId) throws Exception{
		CtrlPerm perm = (CtrlPerm)BOFactory.build(CtrlPermBO.class, DBAccessUser.getInnerUser());
		return perm.doCheckPermission(oprcode,permissionId);
	}
	
	public boolean checkURIPermission(String oprcode,String currentURI) throws Exception{
		CtrlPerm perm = (CtrlPerm)BOFactory.build(CtrlPermBO.class, DBAccessUser.getInnerUser());
		return perm.doCheckURIPermission(oprcode,currentURI);
	}
	
	/**
	 * 用户是否拥有某项权限。
	 * 如果某菜单设定过该权限,则检查角色的相应权限设置
	 * 如果某菜单没有设定过该权限, 则默认是用户有该需要该权限
	 * 
	 *  @return true 既没有相应定义权限明细的菜单， 
	 *  			或者有相应的权限明细, 并且该角色的权限明细值设定为T/1;
	 *  			false 角色的权限明细值不为T/1
	 */
	public boolean checkCNCPermission(String oprcode,String permissionId, String menuId) throws Exception{
		// The relation is looked up by menu and permission code; with no row the menu does not
		// restrict this permission, and the method returns true.
		ModulePermRela mpr = (ModulePermRela)BOFactory.build(ModulePermRelaBO.class, DBAccessUser.getInnerUser());
		ModulePermRelaVO mpvo = new ModulePermRelaVO();
		mpvo.setModuleCode(menuId);
		mpvo.setPermCode(permissionId);
		ModulePermRelaVO find = mpr.doFindByPk(mpvo);
		if (find != null){
			//如果该菜单定义了权限, 查询用户是否具有相应的权限			
			boolean pre = false;
			// result starts true and a matching row with "T" or "1" breaks out with true, while
			// any other value sets false but keeps scanning. So rows [F, T] for the code give
			// true, [T, F] give true, and [F] alone gives false.
			boolean result = true;
			RolePurview rp = (RolePurview)BOFactory.build(RolePurviewBO.class, DBAccessUser.getInnerUser());
			List perms = rp.doQuerySelfRolePerms(oprcode,menuId).getDatas();
		
			for (int i = 0;i < perms.size();i++){
				RolePurviewVO vo = (RolePurviewVO)perms.get(i);
				if(permissionId.equals(vo.getPermCode())){
					pre = true;
					String permValue=vo.getPermData();					
					if ("T".equals(permValue)
							|| "1".equals(permValue)){
						result =  true;
						break;
					}else{
						result = false;
					}
				}
			}
			//判断临时权限值
			if(!pre){
				result = checkOperTempPermission(oprcode,permissionId,menuId);
			}
			return result;
		}else{
			return true;
		}
	}	
	
	/**
	 * 判断 某操作员对某一菜单请求某种权限时该权限代码是否有临时权限(如果有时则取值临时权限设置的权限值;如果没有当前权限代码则直接默认返回true许可该操作员具有该权限)
	 * @param oprcode 操作员
	 * @param permissionId 权限代码
	 * @param menuId 菜单
	 * @return true 该权限有相应的许可
	 * 		   false 该权限没有相应的许可
	 * @throws Exception
	 */
	private boolean checkOperTempPermission(String oprcode,String permissionId, String menuId) throws Exception{
		return checkTempPermValue(oprcode,permissionId,menuId);
	}
	
	private boolean checkTempPermValue(String oprcode,String permissionId, String menuId) throws Exception{
		// The lookup uses menu, operator and permission code as key; a found row grants only for
		// "T" or "1", and no row grants.
		OperPurview op = (OperPurview)BOFactory.build(OperPurviewBO.class, DBAccessUser.getInnerUser());

		OperPurviewVO opvo = new OperPurviewVO();
		opvo.setModuleCode(menuId);
		opvo.setOperId(oprcode);
		opvo.setPermCode(permissionId);
		OperPurviewVO fvo = op.doFindByPk(opvo);		
		
		if(fvo != null){
			String permValue=fvo.getPermData();
			return "T".equals(permValue) || "1".equals(permValue);
		}else{
			return true;
		}
	}
	
	//去掉某一操作员在一个菜单下的临时权限
	private void removeRelaOverduePermValue(String menu,String operId) throws Exception{
		// Every temporary permission row for this operator and menu is queried and then removed
		// one at a time.
		OperPurview op = (OperPurview)BOFactory.build(OperPurviewBO.class, DBAccessUser.getInnerUser());
		OperPurviewDBParam param = new OperPurviewDBParam();
		param.set_se_moduleCode(menu);
		param.set_se_operId(operId);
		List opList = op.doQuery(param).getDatas();
		for(int i=0;i<opList.size();i++){
			OperPurviewVO vo = (OperPurviewVO)opList.get(i);
			op.doRemoveByVO(vo);
		}
	}
	
		
	/**
	 * 判断用户菜单是否具有使用权限
	 * 根据临时权限重新判断用户权限菜单
	 */
	public boolean checkUserMenuse(String moduleCode,String operId,HttpSession session) throws Exception{
		RoleModule roleModule = (RoleModule)BOFactory.build(RoleModuleBO.class, DBAccessUser.getInnerUser());
		// This runs before any role check, so each call can consume a use or delete an expired
		// grant. Return 1 means no temporary grant, 0 means it was expired and removed, and 2
		// means it is still valid.
		int reVal = checkOperTempMenuse(operId,moduleCode,session);
		if(reVal == 1){
			// With no temporary grant, an empty role result removes the favorite and returns true;
			// a non-empty result falls through to the final false.
			List list = roleModule.doQueryRolePerm(moduleCode,operId).getDatas();
			if(list == null || list.size()<1){//没有   
				deleteFavorMenue(operId,moduleCode,session);
				return true;
			}
		}else if(reVal == 0){//临时权限已过期
			
			RolePurview rp = (RolePurview)BOFactory.build(RolePurviewBO.class, DBAccessUser.getInnerUser());
			// After expiry the result is true only when the operator has no role permission rows
			// for this module.
			DataPackage dpk = rp.doQuerySelfRolePerms(operId,moduleCode);
			return dpk.getRowCount() <= 0;
			
		}else{//临时权限有效
			return false;
		}
		
		return false;
	}
	
	/**
	 * 判断操作员的菜单临时权限分配值
	 * @return 返回0==该菜单的临时权限已过期并已删除、返回1==该菜单无相应的临时权限、返回2==该菜单有相应的临时权限并且在有效期内
	 * @throws Exception
	 */
	private int checkOperTempMenuse(String oprcode,String moudleCode,HttpSession session) throws Exception{
		OperModule om = (OperModule)BOFactory.build(OperModuleBO.class, DBAccessUser.getInnerUser());
		OperModuleVO omvo = new OperModuleVO();
		omvo.setModuleCode(moudleCode);
		omvo.setOperId(oprcode);
		OperModuleVO fomvo = om.doFindByPk(omvo);
		long current = System.currentTimeMillis();	
		
		if(fomvo != null){
			//有临时权限
			Integer usetime = fomvo.getUseTimes();
			Date startt = fomvo.getStarTtime();
			Date stopt = fomvo.getStopTime();
			
			// Three cases are checked: use count with both dates, use count alone, and both dates
			// alone. A use count of 0 or less (except -1) expires the grant, and so does a current
			// time before the start or after the stop. For example, a count of 0 or a start date
			// tomorrow returns 0.
			if(usetime != null && !"".equals(usetime) && startt != null && stopt != null){
                if(usetime <= 0 && usetime != -1){//过期
                	// The removal uses omvo, the key-only VO built above, not the loaded row.
                	om.doRemoveByVO(omvo);
                	removeRelaOverduePermValue(moudleCode,oprcode);
                	deleteFavorMenue(oprcode,moudleCode,session);
                    return 0;
                }else if(startt.getTime() - current > 0 || stopt.getTime() - current < 0 ){//过期
                	om.doRemoveByVO(omvo);
                	removeRelaOverduePermValue(moudleCode,oprcode);
                	deleteFavorMenue(oprcode,moudleCode,session);
                    return 0;
                }
			}else if(usetime != null && !"".equals(usetime) && (startt == null || stopt == null)){
                if(usetime <= 0 && usetime != -1){//过期
                	om.doRemoveByVO(omvo);
                	removeRelaOverduePermValue(moudleCode,oprcode);
                	deleteFavorMenue(oprcode,moudleCode,session);
                    return 0;
                }
			}else if(startt != null && stopt != null && (usetime == null || "".equals(usetime))){
				if(startt.getTime() - current > 0 || stopt.getTime() - current < 0 ){//过期
                	om.doRemoveByVO(omvo);
                	removeRelaOverduePermValue(moudleCode,oprcode);
                	deleteFavorMenue(oprcode,moudleCode,session);
                    return 0;
				}
			}
			
			// A surviving grant with a count other than -1 loses one use, so 3 becomes 2. A grant
			// whose count and dates are all null stays valid forever, unchanged.
			if(usetime != null && usetime.intValue() != -1){// -1 为不限次数
				int i = usetime.intValue() -1;
				fomvo.setUseTimes(new Integer(i));
				om.doUpdate(fomvo);
			}
			
			return 2;	
		}
		return 1; //无临时权限
	}
	
	public String getModuleCodeByURI(String moduleURI) throws Exception{
		// The first row of the URI query is taken as the module code; with no rows the method
		// returns null.
		RoleModule roleModule = (RoleModule)BOFactory.build(RoleModuleBO.class, DBAccessUser.getInnerUser());
		String module_code = null; 
		DataPackage dpk = roleModule.doQueryMoudleCodeByUri(moduleURI);
		if(dpk.getRowCount() > 0){
			List mCodeList = dpk.getDatas();
			module_code = (String)mCodeList.get(0); 
		}
		return module_code;
	}
	
	/**
	 * 判断操作员个人桌面菜单是否存在已过期的被删除
	 * @throws Exception
	 */
	private void deleteFavorMenue(String operId,String moduleCode,HttpSession session) throws Exception{
        OperFavor operFavor = (OperFavor)BOFactory.build(OperFavorBO.class, DBAccessUser.getInnerUser());
        OperFavorVO ofVo = new OperFavorVO();
        ofVo.setOperId(operId);
        ofVo.setModuleCode(moduleCode);
        
        // Nothing happens unless the operator has this module as a favorite.
        OperFavorVO ofVotmp = operFavor.doFindByPk(ofVo);
        
        if(ofVotmp != null){
            operFavor.doRemoveByVO(ofVo);
            
    		// The session is expected to hold the favorites list whenever a favorite row exists;
    		// entries matching the module code are dropped, and the list is stored back.
    		List list = (List)session.getAttribute(SessionConstant.SESSION_ATTRIBUTE_USERFAVOR);
    		
            for(int i=0;i<list.size();i++){
            	ModuleVO mVo = (ModuleVO)list.get(i);
        		if(mVo.getModuleCode().equals(ofVotmp.getModuleCode())){
        			list.remove(mVo);
        		}
            }
            session.setAttribute(SessionConstant.SESSION_ATTRIBUTE_USERFAVOR, list);
        }
	}

}
