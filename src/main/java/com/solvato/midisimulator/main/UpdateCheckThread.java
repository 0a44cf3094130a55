/*
 * Background thread that, only on Windows, configures the update checker with the app-cast address
 * and company, application name and version from preferences, then initialises it; on other
 * platforms run does nothing.
 */
package com.solvato.midisimulator.main;

import com.solvato.jsparkle.JWinSparkle;
import com.solvato.util.PlatformUtil;

final class UpdateCheckThread extends Thread
{
  private MidiSimulator simulator;
  
	UpdateCheckThread(MidiSimulator simulator)
	{
		this.simulator = simulator;
	}
  
	/* (non-Javadoc)
	 * @see java.lang.Thread#run()
	 */
	public final void run()
	{
		if (PlatformUtil.isWindows())
		{
			JWinSparkle sparkler = new JWinSparkle();
			sparkler.setAppCastURL(simulator.prefs.getAppCast());					
			sparkler.setAppDetails(simulator.prefs.getCompanyName(), simulator.prefs.getAppName(), simulator.prefs.getAppVersion());
			sparkler.init();
		}
	}
}
