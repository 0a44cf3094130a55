/*
 * Button handler that reruns the device query with no callbacks: the combos are refilled and the
 * overlay hidden, but no saved preferences are loaded afterwards.
 */
package com.solvato.midisimulator.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class RefreshActionListener implements ActionListener
{
  private MidiSimulator simulator;
  
	RefreshActionListener(MidiSimulator simulator)
	{
		this.simulator = simulator;
	}
  
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent e)
	{
		simulator.startDeviceQuery(new Runnable[0]);
	}
}
