/*
 * Button handler that opens the ports currently selected in the simulator; each action event calls
 * openSelectedPorts, whatever component fired it.
 */
package com.solvato.midisimulator.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class ApplyActionListener implements ActionListener
{
  private MidiSimulator simulator;
  
	ApplyActionListener(MidiSimulator simulator)
	{
		this.simulator = simulator;
	}
  
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent e)
	{
		simulator.openSelectedPorts();
	}
}
