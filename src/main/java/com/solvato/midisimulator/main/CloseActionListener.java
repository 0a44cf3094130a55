/*
 * Handler that calls the simulator's closeDevices on every action event; WindowCloseAdapter calls
 * the same method when the window is closing.
 */
package com.solvato.midisimulator.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CloseActionListener implements ActionListener
{
  private MidiSimulator simulator;
  
	CloseActionListener(MidiSimulator simulator)
	{
		this.simulator = simulator;
	}
  
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent e)
	{
		simulator.closeDevices();
	}
}
