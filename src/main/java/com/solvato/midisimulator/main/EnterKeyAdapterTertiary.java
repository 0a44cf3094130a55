package com.solvato.midisimulator.main;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sends the current message on Enter, with the same behaviour as EnterKeyAdapter, for a third
 * component.
 */
final class EnterKeyAdapterTertiary extends KeyAdapter
{
  private MidiSimulator simulator;
  
	EnterKeyAdapterTertiary(MidiSimulator simulator)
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
