package com.solvato.midisimulator.main;

import java.util.ArrayList;

import javax.sound.midi.MidiDevice;
import javax.swing.SwingWorker;

/**
 * Fills the simulator's input and output port combo boxes with the devices MidiManager reports,
 * without blocking the Swing event thread. doInBackground runs the device scan on a worker thread,
 * then done runs on the event thread: it refills each combo, runs the given callbacks in array
 * order, and hides the overlay last.
 */
final class DeviceLoadWorker extends SwingWorker
{
  private MidiSimulator simulator;
  /**
   * Run after both combos are refilled, so a callback such as StartupRunnable can select among the
   * new entries; may be null or empty.
   */
  private Runnable[] callbacks;
  
	private ArrayList inputDevices;
	private ArrayList outputDevices;
	

	DeviceLoadWorker(MidiSimulator simulator, Runnable[] callbacks)
	{
		this.simulator = simulator;
		this.callbacks = callbacks;
	}
  
	/* (non-Javadoc)
	 * @see javax.swing.SwingWorker#doInBackground()
	 */
	protected final Object doInBackground()
	{
		inputDevices = MidiManager.getInstance().getInputDevices();
		outputDevices = MidiManager.getInstance().getOutputDevices();
		
		return true;
	}
  
	/* (non-Javadoc)
	 * @see javax.swing.SwingWorker#done()
	 */
	protected final void done()
	{		
		// A list stays null when the scan threw, and that combo keeps its old entries; the
		// callbacks and hideOverlay still run.
		if (inputDevices != null)
		{
			simulator.inPortCombo.removeAllItems();
			
			for (MidiDevice md : (ArrayList<MidiDevice>)inputDevices)
			{
				simulator.inPortCombo.addItem(new DeviceItem(md));
			}
		}

		if (outputDevices != null)
		{
			simulator.outPortCombo.removeAllItems();
			
			for (MidiDevice md : (ArrayList<MidiDevice>)outputDevices)
			{
				simulator.outPortCombo.addItem(new DeviceItem(md));
			}
		}

		// Call all the passed callback functions
		if (callbacks != null)
		{
			for (Runnable r : callbacks)
			{	
				r.run();
			}
		}
		
		simulator.hideOverlay();
		
	}
}
