/*
 * Maps a permission value A to D to a filter class in the bizImpl package, then loads it by name
 * and creates a new instance on each call, through one shared factory instance. Unknown or null
 * values fall back to D, and a failed load or creation yields an EmptyBizPerms.
 */
package com.core.sys.permission.support.bizpermfiltrate;

import com.core.sys.permission.support.bizpermfiltrate.bizImpl.EmptyBizPerms;

import java.util.HashMap;

import org.apache.log4j.Logger;

public class BizpermFiltrateFactory {
	
	private static final Logger log = Logger.getLogger(BizpermFiltrateFactory.class);
	private static final String BASEPKG = "com.core.sys.permission.support.bizpermfiltrate.bizImpl";
	/**
	 * Keys are permission values and values are simple class names joined to BASEPKG, so renaming
	 * a bizImpl class means changing this map.
	 */
	private static HashMap methodImpl = new HashMap();
	static{
		methodImpl.put("A", "ABizPerms");
		methodImpl.put("B", "BBizPerms");
		methodImpl.put("C", "CBizPerms");
		methodImpl.put("D", "DBizPerms");
	}
	private static final BizpermFiltrateFactory bizpermFiltrateFactory= new BizpermFiltrateFactory();
	private BizpermFiltrateFactory(){}
	
	public static BizpermFiltrateFactory getInstance() {
		return bizpermFiltrateFactory;
	}
	
	/**
	 * 业务权限A、B、C、D对应值 代表相应的Filtrate类，默认取D类
	 */
	public BizpermFiltrate getBizpermFiltrate(String permissionValue){
			String className = "";
			if(methodImpl.containsKey(permissionValue)){
				className = BASEPKG+"." +methodImpl.get(permissionValue);
			}else{
				className = BASEPKG+"." +methodImpl.get("D");
			}
			try {
				// For example, "B" loads
				// com.core.sys.permission.support.bizpermfiltrate.bizImpl.BBizPerms; newInstance
				// needs an accessible no-argument constructor.
				Class clazz = Class.forName(className);
				BizpermFiltrate bizpermFiltrate = (BizpermFiltrate) clazz.newInstance();
				return bizpermFiltrate;
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
				log.warn("ClassNotFoundException" + ": " + e);
			} catch (InstantiationException e) {
				e.printStackTrace();
				log.warn("InstantiationException" + ": " + e);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				log.warn("IllegalAccessException" + ": " + e);
			}
			//实例化失败时返回空结果过滤器
			return new EmptyBizPerms();
	}
	
}
