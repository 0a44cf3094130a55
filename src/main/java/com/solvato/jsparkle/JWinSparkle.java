/*
 * Exposes the WinSparkle update library to Java through JNA. The static block binds the five
 * static native methods by name to the library's functions. Each instance method forwards its
 * arguments to one of them, so every call goes straight into native code, with no check or state
 * kept on the Java side.
 */
package com.solvato.jsparkle;

import com.sun.jna.Native;
import com.sun.jna.WString;

public class JWinSparkle {
	static {
		// Binds the static native methods below to the WinSparkle library's C functions.
		Native.register("WinSparkle");
	}
	
	public native static void win_sparkle_set_appcast_url(String url);
	public native static void win_sparkle_set_app_details(WString companyName, WString appName, WString appVersion);
	public native static void win_sparkle_init();
	public native static void win_sparkle_check_update_with_ui();
	public native static void win_sparkle_cleanup();
	
	public void setAppCastURL(String url) {
		win_sparkle_set_appcast_url(url);
	}
	
	/**
	 * WinSparkle takes the details as wide strings.
	 */
	public void setAppDetails(String companyName, String appName, String appVersion) {
		// Each argument is wrapped in a new WString, JNA's type for a native wide-character
		// string.
		win_sparkle_set_app_details(new WString(companyName), new WString(appName), new WString(appVersion));
	}
	
	public void init() {
		win_sparkle_init();
	}
	
	public void checkUpdateWithUI() {
		win_sparkle_check_update_with_ui();
	}
	
	public void cleanUp() {
		win_sparkle_cleanup();
	}
}
