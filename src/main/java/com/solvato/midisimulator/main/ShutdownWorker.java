/*
 * Shuts the simulator down. The worker thread saves preferences and closes all MIDI resources;
 * done then runs on the event thread, hides the overlay and exits the JVM.
 */
package com.solvato.midisimulator.main;

import javax.swing.SwingWorker;

final class ShutdownWorker extends SwingWorker
{
  private MidiSimulator simulator;
  
	ShutdownWorker(MidiSimulator simulator)
	{
		this.simulator = simulator;
	}
  
	/* (non-Javadoc)
	 * @see javax.swing.SwingWorker#doInBackground()
	 */
	protected final Object doInBackground()
	{
		simulator.savePreferences();
		MidiManager.getInstance().close();
		
		return null;
	}
  
	/* (non-Javadoc)
	 * @see javax.swing.SwingWorker#done()
	 */
	protected final void done()
	{
		simulator.hideOverlay();		
		// done runs even when doInBackground threw, so the process still exits after a failed save
		// or close.
		System.exit(0);
	}
}
