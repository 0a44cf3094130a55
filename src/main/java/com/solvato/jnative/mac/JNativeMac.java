package com.solvato.jnative.mac;

public class JNativeMac {
	static {
		// Loaded once when the class initializes, as JMacSparkle loads JSparkle.
		System.loadLibrary("JNativeMac");
	}
	
	/**
	 * Resolved from the JNativeMac library loaded in the static block, so that load must succeed
	 * before any call.
	 */
	public native static String GetCFBundleVersion();
}
