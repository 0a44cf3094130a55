/*
 * Key handler that sends the simulator's current message when Enter is pressed; every other key is
 * ignored and passes through unchanged.
 */
package com.solvato.midisimulator.main;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

final class EnterKeyAdapter extends KeyAdapter
{
  private MidiSimulator simulator;
  
	EnterKeyAdapter(MidiSimulator simulator)
	{
		this.simulator = simulator;
	}
  
	/* (non-Javadoc)
	 * @see java.awt.event.KeyAdapter#keyPressed(java.awt.event.KeyEvent)
	 */
	public final void keyPressed(KeyEvent e)
	{		
		if (e.getKeyCode()==KeyEvent.VK_ENTER)
		{				
			simulator.sendMessage();
		}
	}
}
