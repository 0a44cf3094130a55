/*
 * Keeps two update settings and hands them to a native Sparkle setup call from the JSparkle
 * library, which loads when the class is first used; setters only change fields, and nothing
 * reaches native code until init runs.
 */
package com.solvato.jsparkle;

public class JMacSparkle {
	static {
		System.loadLibrary("JSparkle");
	}
	
	public native static void initSparkle(boolean updateAtStartup, int checkInterval);
	
	private boolean updateAtStartup = true;
	private int checkInterval = 24*60*60;
	
	
	public int getCheckInterval() {
		return checkInterval;
	}

	public void setCheckInterval(int checkInterval) {
		this.checkInterval = checkInterval;
	}

	public boolean isUpdateAtStartup() {
		return updateAtStartup;
	}

	public void setUpdateAtStartup(boolean updateAtStartup) {
		this.updateAtStartup = updateAtStartup;
	}
	
	public void init() {
		initSparkle(updateAtStartup, checkInterval);
	}
	
	public void init(boolean updateAtStartup, int checkInterval) {
		this.updateAtStartup = updateAtStartup;
		this.checkInterval = checkInterval;
		this.init();
	}
}
