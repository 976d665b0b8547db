/*
 * Runs at web-app startup to pick a log directory, create it if absent and publish it as system
 * property "weblogdir". Any exception is only logged and printed, so startup continues without the
 * property being set.
 */
package com.core.sys.web;

import java.io.File;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import org.apache.log4j.Logger;

public class CNCServletContextListener implements ServletContextListener{
	private String logfileDir="";
	private static final Logger logger = Logger.getLogger(CNCServletContextListener.class);
	private static final String LOG_PROPERTY = "weblogdir";
	
	public void contextDestroyed(ServletContextEvent sce) {
		// Clears the stored directory when the context shuts down.
		logfileDir=null;
	}
	public void contextInitialized(ServletContextEvent sce) {
		try{
			String webXmlPath = sce.getServletContext().getRealPath("/WEB-INF/web.xml");
			if (webXmlPath != null){
				// The parent of web.xml is WEB-INF, so logs end up in WEB-INF/logs.
				logfileDir= (new File(webXmlPath)).getParentFile().getAbsolutePath() ;
			}else{
				// 这是war包部署的情况，要指定logPathForUnpackWar
				String path = sce.getServletContext().getInitParameter("logPathForUnpackWar");
				if( path != null  &&  path.length() != 0 ){
					logfileDir = path;
				}else{
				    String osName=System.getProperty("os.name");
				    // Any system but Windows counts as unix: the directory stays empty and the path
				    // becomes "/logs"; on Windows it is "C:/logs".
				    boolean unix = osName.toLowerCase().indexOf("windows") == -1;
					if (!unix){
						logfileDir = "C:/";						
				    }
				}
			}
			logfileDir = logfileDir + "/logs";
			File file=new File(logfileDir);
			if (!file.exists() ) {
				file.mkdirs();
			}
			// Set last, after the directory exists, so readers of "weblogdir" find a real folder.
			System.setProperty(LOG_PROPERTY,logfileDir);
		}catch(Exception e){
			logger.info(e.getMessage());
			System.err.println(e.getMessage());
		}
	}
}
