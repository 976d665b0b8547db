/*
 * Narrows permission lists when one user sets permissions for a role or operator. The two
 * removeExist methods keep the current user's RolePurviewVO entries that the target lacks or holds
 * with a permData not greater than the user's. removeHightPermdata then trims the permData of each
 * matching ExtraPerm through SupportFiltrate. Each method first indexes its second list in a
 * HashMap by permCode, then scans the first list.
 */
package com.core.sys.permission.support.filtrateperm;

import com.core.sys.permission.operpurview.persistent.OperPurviewVO;
import com.core.sys.permission.rolepurview.persistent.RolePurviewVO;
import com.core.sys.permission.support.ExtraPerm;
import com.core.sys.permission.support.SupportMenu;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * <b>SupportFiltratePerm</b>
 * <p>权限支持类</p>
 * <p>提供list去除已打勾的部分</p>
 */
public class SupportFiltratePerm extends SupportMenu {

	private static final long serialVersionUID = 1L;
	
	/**
	 * <b>目的</b>
	 * <p>去除已打勾权限</p>
	 * <b>返回值</b>
	 * <p>[currentUserMemory]-[targetSettingAuthObject]</p>
	 * @param selfPerms 本人已有所有权限(LIST) 
	 * @param targetPerms 欲设置权限对象已有权限(LIST) 
	 */
	public List removeExistAndHightRolePerms(List selfPerms,List targetPerms) throws Exception {
		List result = new ArrayList();
		//生成欲设置权限对象已有权限HASHMAP
		HashMap hm = new HashMap();
		for(int i=0;i<targetPerms.size();i++) {
			RolePurviewVO vo = (RolePurviewVO) targetPerms.get(i);
			// If a permCode appears twice, the last permData seen wins.
			hm.put(vo.getPermCode(), vo.getPermData());
		}
		for(int i=0;i<selfPerms.size();i++) {
			RolePurviewVO svo = (RolePurviewVO) selfPerms.get(i);
			String permCode=svo.getPermCode();
			// compareToIgnoreCase: target "B" against self "c" is negative, so the entry is kept;
			// target "C" against self "b" is positive, so it is dropped; equal data is kept. A
			// null permData on either side throws a NullPointerException.
			if(!hm.containsKey(permCode) || ((String) hm.get(permCode)).compareToIgnoreCase(svo.getPermData())<=0) {
				//不包含或比该权限对象拥有的权限标记大
				result.add(svo);
			}
		}
		return result;
	}
	
	/**
	 * <b>目的</b>
	 * <p>去除已打勾权限</p>
	 * <b>返回值</b>
	 * <p>[currentUserMemory]-[targetSettingAuthObject]</p>
	 * @param selfPerms 本人已有所有权限(LIST) 
	 * @param targetPerms 欲设置权限对象已有权限(LIST) 
	 */
	public List removeExistAndHightOperPerms(List selfPerms,List targetPerms) throws Exception {
		List result = new ArrayList();
		//生成欲设置权限对象已有权限HASHMAP
		HashMap hm = new HashMap();
		for(int i=0;i<targetPerms.size();i++) {
			// Only this loop differs from removeExistAndHightRolePerms: the targets are
			// OperPurviewVO, while the self entries are still RolePurviewVO.
			OperPurviewVO vo = (OperPurviewVO) targetPerms.get(i);
			hm.put(vo.getPermCode(), vo.getPermData());
		}
		for(int i=0;i<selfPerms.size();i++) {
			RolePurviewVO svo = (RolePurviewVO) selfPerms.get(i);
			String permCode=svo.getPermCode();
			if(!hm.containsKey(permCode) || ((String) hm.get(permCode)).compareToIgnoreCase(svo.getPermData())<=0) {
				//不包含或比该权限对象拥有的权限标记大
				result.add(svo);
			}
		}
		return result;
	}
	
	/**
	 * <b>目的</b>
	 * <p>返回当前权限标识字串</p>
	 * <b>返回值</b>
	 * <p>返回权限类</p>
	 * @param menuAllHad 本人已有所有权限(已去除已打勾权限)(LIST) 
	 * @param selfPermsHadRemovedExist 欲设置权限对象已有权限(LIST) 
	 */
	public List removeHightPermdata(List menuAllHad,List selfPermsHadRemovedExist) throws Exception {
		List result = new ArrayList();
		//生成欲设置权限对象已有权限HASHMAP
		HashMap hm = new HashMap();
		for(int i=0;i<selfPermsHadRemovedExist.size();i++) {
			RolePurviewVO rp = (RolePurviewVO) selfPermsHadRemovedExist.get(i);
			hm.put(rp.getPermCode(), rp.getPermData());
		}
		
		for(int i=0;i<menuAllHad.size();i++) {
			ExtraPerm ep=(ExtraPerm) menuAllHad.get(i);
			String permCode=ep.getPermCode();
			if(hm.containsKey(permCode)) {
				//过滤后校准过permData
				SupportFiltrate sf = new SupportFiltrate(ep.getPermType());
				// The ExtraPerm is changed in place, so the caller's menuAllHad elements also
				// carry the trimmed permData.
				ep.setPermData(sf.doFiltrate(ep.getPermData(), (String) hm.get(permCode)));
				result.add(ep);
			} else {
				result.add(ep);
			}
		}
		return result;
	}
	
	/**
	 * <b>目的</b>
	 * <p>判断是否不可点击全选全否按钮</p>
	 * <b>返回值</b>
	 * <p>单操作：false，多操作：true</p>
	 * @param param 
	 */
	protected boolean IsBanthAuth(String param) {
		// A null param counts as multiple. "a,b" splits into 2 parts and returns true, while "a"
		// or an empty string splits into 1 and returns false.
		if(param == null) return true;
		String[] nums = param.split(",");
		return nums.length != 1;
	}
	
}
