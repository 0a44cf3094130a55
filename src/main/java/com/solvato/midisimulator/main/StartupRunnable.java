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
		// Runs as the device query's callback, after the combos are filled, so the saved
		// selections pick entries in them.
		simulator.loadPreferences();
	}
}
