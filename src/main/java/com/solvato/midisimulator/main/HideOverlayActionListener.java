package com.solvato.midisimulator.main;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Hides the simulator's overlay on any action event, regardless of its source.
 */
final class HideOverlayActionListener implements ActionListener
{
  /**
   * Fixed at construction; the listener keeps no other state and never reads the event.
   */
  private MidiSimulator simulator;
  
	HideOverlayActionListener(MidiSimulator simulator)
	{
		this.simulator = simulator;
	}
  
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public final void actionPerformed(ActionEvent e)
	{
		simulator.hideOverlay();
	}
}
