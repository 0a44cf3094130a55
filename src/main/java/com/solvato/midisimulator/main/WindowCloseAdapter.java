/*
 * Window listener that calls the simulator's closeDevices when the window is closing, the same
 * action the close button runs through CloseActionListener.
 */
package com.solvato.midisimulator.main;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

final class WindowCloseAdapter extends WindowAdapter
{
  private MidiSimulator simulator;
  
	WindowCloseAdapter(MidiSimulator simulator)
	{
		this.simulator = simulator;
	}
  
	/* (non-Javadoc)
	 * @see java.awt.event.WindowListener#windowClosing(java.awt.event.WindowEvent)
	 */
	public final void windowClosing(WindowEvent e)
	{
		simulator.closeDevices();
	}
}
