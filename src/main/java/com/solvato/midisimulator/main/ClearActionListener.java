/*
 * Button handler that empties the simulator's monitor; each action event calls clearMonitor and
 * nothing else, so the source component does not matter.
 */
package com.solvato.midisimulator.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ClearActionListener implements ActionListener
{
  private MidiSimulator simulator;
  
	ClearActionListener(MidiSimulator simulator)
	{
		this.simulator = simulator;
	}
  
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent e)
	{
		simulator.clearMonitor();
	}
}
