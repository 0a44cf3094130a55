package com.solvato.midisimulator.main;

/**
 * Builds the simulator on the event thread and starts its update check.
 */
final class MainRunnable implements Runnable
{
	/* (non-Javadoc)
	 * @see java.lang.Runnable#run()
	 */
	public final void run()
	{
		// The look and feel is set before any component is created.
		MidiSimulator.setupLookAndFeel();
		// The update check gets the built simulator, so it can only start after construction.
		MidiSimulator simulator = new MidiSimulator();
		simulator.startUpdateCheckThread();
	}
}
