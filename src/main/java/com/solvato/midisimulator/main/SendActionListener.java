/*
 * Button handler that sends the simulator's current message on every action event, the same call
 * the Enter-key adapters make.
 */
package com.solvato.midisimulator.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class SendActionListener implements ActionListener
{
  private MidiSimulator simulator;
  
	SendActionListener(MidiSimulator simulator)
	{
		this.simulator = simulator;
	}
  
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent e)
	{
		simulator.sendMessage();
	}
}
