package com.solvato.midisimulator.main;

final class StartupRunnable implements Runnable
{
  private MidiSimulator simulator;
  
	StartupRunnable(MidiSimulator simulator)
	{
		this.simulator = simulator;
	}
  
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public final void run()
	{
		// Preferences are loaded before the devices, so the saved selections are available when
		// the combos are filled.
		simulator.loadPreferences();
		simulator.loadComponentStatesAndDevices();
	}
}
