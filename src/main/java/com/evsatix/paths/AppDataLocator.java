package com.evsatix.paths;

import com.sun.jna.platform.win32.Shell32Util;
import com.evsatix.paths.shell.ShellFolder;
import com.solvato.util.PlatformUtil;

import java.io.File;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.roydesign.io.SpecialFolder;

public class AppDataLocator {

	private static Logger logger = Logger.getLogger(AppDataLocator.class.getName());
	
	private static File cachedFolder = null;
	
	/**
	 * Method to return the folder where the application places 3rd party
	 * data. <code>SpecialFolder.getPreferencesFolder()</code> on Mac OS,
	 * the Application Data folder on Windows and
	 * <code>user.home</code> elsewhere or if no such folder exists.
	 * @return the folder for 3rd party data
	 */
	public static File getDataFolder(){
		// The first result is kept for the life of the class, so a later change of platform folder
		// is not seen.
		if(cachedFolder != null){
			//file or directory is already prepared
			return cachedFolder;
		}
		if (PlatformUtil.isMacOs()) {
			// get the Preferences folder from this Mac
			try {
				File preferencesFolder = SpecialFolder.getPreferencesFolder();
				// A failure here is swallowed, leaving the cache null so the user.home fallback
				// below applies.
				cachedFolder = new File(preferencesFolder.getAbsolutePath());
			} catch (Exception e) {
			}
		} else if (PlatformUtil.isWindows()) { 
				try{
					//get the dir
					String folderPath;
					// A null path from the shell leaves the cache null and falls through to
					// user.home.
					if((folderPath = Shell32Util.getFolderPath(ShellFolder.CSIDL_APPDATA.code))!=null){
						cachedFolder = new File(folderPath);
					}
				}catch(UnsatisfiedLinkError e){
					logger.log(Level.WARNING, "", e);
				}catch(Exception e){
					logger.log(Level.WARNING, "", e);
				}

		}// windows ends here
		// Also replaces a located folder that does not exist on disk.
		if((cachedFolder == null) || !cachedFolder.exists()){
			//use user.home
			String property = System.getProperty("user.home");
			cachedFolder = new File(property);
		}
		return cachedFolder;
	}
	
	
}
