/*
 * Stores the output checkbox's current state in the preferences on every item change, both when it
 * is selected and when it is deselected.
 */
package com.solvato.midisimulator.main;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

final class ShowOutputItemListener implements ItemListener
{
  private MidiSimulator simulator;
  
	ShowOutputItemListener(MidiSimulator simulator)
	{
		this.simulator = simulator;
	}
  
	/* (non-Javadoc)
	 * @see java.awt.event.ItemListener#itemStateChanged(java.awt.event.ItemEvent)
	 */
	public final void itemStateChanged(ItemEvent e)
	{
		simulator.prefs.setShowOutput(simulator.showOutputCheckBox.isSelected());
	}
}
