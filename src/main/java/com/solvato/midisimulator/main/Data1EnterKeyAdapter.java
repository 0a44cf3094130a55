package com.solvato.midisimulator.main;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sends the current message on Enter, with the same behaviour as EnterKeyAdapter, for the Data 1
 * field.
 */
final class Data1EnterKeyAdapter extends KeyAdapter
{
  private MidiSimulator simulator;
  
	Data1EnterKeyAdapter(MidiSimulator simulator)
	{
		this.simulator = simulator;
	}
  
	/* (non-Javadoc)
	 * @see java.awt.event.KeyAdapter#keyPressed(java.awt.event.KeyEvent)
	 */
	public final void keyPressed(KeyEvent e)
	{		
		// Only the Enter press sends; all other keys, and Enter's typed and released events, are
		// ignored.
		if (e.getKeyCode()==KeyEvent.VK_ENTER)
		{				
			simulator.sendMessage();
		}
	}
}
