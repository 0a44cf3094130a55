/*
 * Keeps one shared object that scans the system's MIDI devices and holds the chosen input and
 * output ports. getInputDevices and getOutputDevices filter the devices by excluded class name and
 * by whether they can transmit or receive. setInputDevice opens the input port, and setReceiver
 * then attaches an ObservableReceiver to that port's transmitter, so setReceiver does nothing
 * useful before an input port is set. setOutputDevice opens the output port and stores its
 * receiver, which sendMessage writes to; sends made before that are dropped without error. close
 * shuts the receiver, transmitter and both ports.
 */
package com.solvato.midisimulator.main;

import java.util.ArrayList;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiSystem;
import javax.sound.midi.MidiUnavailableException;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.Transmitter;

// ----------------------------------------------------------------------------
public final class MidiManager
// ----------------------------------------------------------------------------
{
	/**
	 * Created on first use by getInstance.
	 */
	private static MidiManager instance = null;
	private MidiDevice inPort;
	private MidiDevice outPort;
	/**
	 * The receiver given to setReceiver, kept so that close can close it.
	 */
	private ObservableReceiver receiver;
	/**
	 * Taken from the output port by setOutputDevice and written to by sendMessage.
	 */
	private Receiver outReceiver;
	/**
	 * Raised before every send and passed as that message's timestamp, so the first message goes
	 * out with 1, the second with 2.
	 */
	private long sentCount = 0;
	
	/**
	 * Assigned by the constructor, so it is set once getInstance has run.
	 */
	private static Logger logger;
	
	/**
	 * Holds device class names that getInputDevices skips; only an exact match on
	 * md.getClass().getName() excludes a device.
	 */
	private static ArrayList transmitterExcludes = new ArrayList();
	static {
		
		// Device classes excluded from the input dropdown box
		transmitterExcludes.add("com.sun.media.sound.RealTimeSequencer");
		transmitterExcludes.add("com.sun.media.sound.MixerSynth");
	}
	
	/**
	 * Holds device class names that getOutputDevices skips, matched exactly in the same way.
	 */
	private static ArrayList receiverExcludes = new ArrayList();
	static {
		
		// Device classes excluded from the output dropdown box
		receiverExcludes.add("com.sun.media.sound.RealTimeSequencer");
		receiverExcludes.add("com.sun.media.sound.MixerSynth");
	}
		
	// ---------------------------------------------------------------------------
	public synchronized static MidiManager getInstance()
	// ---------------------------------------------------------------------------
	{
		if (instance==null)
		{
			instance = new MidiManager();
		}
		
		return instance;
	}
	
	// ---------------------------------------------------------------------------
	private MidiManager()
	// ---------------------------------------------------------------------------
	{
		logger = Logger.getLogger(getClass().getName());
	}
	
	// ---------------------------------------------------------------------------
	public final void close()
	// ---------------------------------------------------------------------------
	{
		// Closes in order: receiver, then the input port's transmitter, then the input port, then
		// the output port. Each step is guarded on its own, so a missing piece does not stop the
		// others.
		if (receiver!=null) {
			
			logger.info("Close Midi Receiver...");
			receiver.close();
		}
			
		if (inPort!=null &&
				inPort.isOpen())
		{
			try {
				Transmitter transmitter = inPort.getTransmitter();

				if (transmitter!=null) {

					logger.info("Close MIDI Transmitter...");
					transmitter.close();
				}
			}
			catch (MidiUnavailableException mue)
			{
				// A failure is logged, and the input port is still closed below.
				logger.log(Level.WARNING, "", mue);
			}

			try
			{
				logger.info("Close IN Port...");
				inPort.close();
			}
			catch (Exception e)
			{
				logger.log(Level.WARNING, "", e);
			}
		}
		
		if (outPort!=null &&
				outPort.isOpen())
		{
			outPort.close();
		}
	}
	
	// ---------------------------------------------------------------------------
	public final ArrayList getInputDevices()
	// ---------------------------------------------------------------------------
	{
		// Asks MidiSystem for every device and keeps those whose class is not excluded and that
		// offer at least one transmitter. A device that throws MidiUnavailableException is logged
		// and skipped while the scan goes on, and a system with no devices yields an empty list
		// rather than null.
		ArrayList devices = new ArrayList();
		
		// Make MIDI Inport dropdown
		System.out.println("MidiSystem.getMidiDeviceInfo().length = " + MidiSystem.getMidiDeviceInfo().length);
		MidiDevice.Info[] midiInfoArray = MidiSystem.getMidiDeviceInfo();
		
		for (MidiDevice.Info midiInfo : midiInfoArray)
		{				
			System.out.println ("midiInfo = " + midiInfo);
			MidiDevice md = null;
						
			try
			{
				md = MidiSystem.getMidiDevice(midiInfo);
				
				System.out.println("midiInfo.getVendor() = " + midiInfo.getVendor());
				System.out.println("midiInfo.getName() = " + midiInfo.getName());
				System.out.println("midiInfo.getClass() = " + midiInfo.getClass());

				String midiClassName = md.getClass().getName();
				
				// Only add devices that have transmitters (eg: can receive midi data)
				if (!transmitterExcludes.contains(midiClassName))
				{
					// getMaxTransmitters returns -1 for "unlimited", so any value other than 0
					// keeps the device.
					boolean bTransmitters = md.getMaxTransmitters()==0 ? false: true;

					if (bTransmitters)
					{
						devices.add(md);
					}
				}
				
			}
			catch (MidiUnavailableException mue)
			{
				logger.log(Level.WARNING, "", mue);
			}
			
		}
		
		return devices;
	}
	
	// ---------------------------------------------------------------------------
	public static ArrayList getOutputDevices()
	// ---------------------------------------------------------------------------
	{
		// Mirrors getInputDevices for output: it keeps devices with a nonzero getMaxReceivers
		// whose class is not excluded, and logs and skips devices that fail to load.
		ArrayList devices = new ArrayList();
		
		MidiDevice.Info[] midiInfoArray = MidiSystem.getMidiDeviceInfo();
		
		for (MidiDevice.Info midiInfo : midiInfoArray)
		{				
			MidiDevice md = null;
						
			try
			{
				md = MidiSystem.getMidiDevice(midiInfo);
				
				boolean bReceivers = md.getMaxReceivers()==0 ? false: true;
				String midiClassName = md.getClass().getName();
				
				if (bReceivers && 
						!receiverExcludes.contains(midiClassName))
				{
					devices.add(md);
				}
				
			}
			catch (MidiUnavailableException mue)
			{
				logger.log(Level.WARNING,"", mue);
			}
		}
		
		return devices;
	}
	
	// ---------------------------------------------------------------------------
	public final boolean setInputDevice(MidiDevice inputDevice)
	// ---------------------------------------------------------------------------
	{
		// Closes the previous input port, even when it is the same device being chosen again, and
		// then opens the new one only if it is not already open. Returns false when any step
		// throws; a null argument fails at isOpen and leaves inPort null.
		boolean success = false;
		
		try {
						
			if (this.inPort!=null)
			{
				try {
					this.inPort.close();
				} 
				catch (Exception e) {
					logger.log(Level.WARNING, "", e);
				} 

				// Logged whether or not the close above succeeded.
				logger.info("Midi-Inport (" + this.inPort.getDeviceInfo().getName() + " closed");
			}

			// Replaced before the open attempt, so after a failed open inPort still refers to the
			// new, unopened device.
			this.inPort = inputDevice;

			if (!this.inPort.isOpen())
			{
				this.inPort.open();
				logger.info("Midi-Inport (" + this.inPort.getDeviceInfo().getName() + " opened");		            
			}
			
			success = true;
		} 
		catch (Exception e)
		{			
			logger.log(Level.WARNING, "", e);
		}		
		
		return success;
	}
	
	// ---------------------------------------------------------------------------
	public final boolean setOutputDevice(MidiDevice outputDevice)
	// ---------------------------------------------------------------------------
	{
		// Closes any previous output port, opens the given one and takes a receiver from it.
		// Returns false if opening or getting the receiver throws.
		boolean success = false;
		
		try {
					
			if (outPort!=null)
			{
				try {
					outPort.close();
				} 
				catch (Exception e) {
					logger.log(Level.WARNING, "", e);
				} 
				
				logger.info("Midi-Outport (" + outPort.getDeviceInfo().getName() + " closed");
			}

			outPort = outputDevice;
			outPort.open();
			// Reassigned only after open succeeds, so a failed open leaves the previous receiver
			// in place.
			outReceiver = outPort.getReceiver();
			
			logger.info("Midi-Output (" + outPort.getDeviceInfo().getName() + " opened");		            
			
			success = true;
		} 
		catch (Exception e)
		{			
			logger.log(Level.WARNING, "", e);
		}		
		
		return success;
	}

	// ---------------------------------------------------------------------------
	public final void setReceiver(ObservableReceiver receiver)
	// ---------------------------------------------------------------------------
	{
		// Stores the receiver even when no input port is set, so close can still close it. With a
		// port set, the transmitter's current receiver is closed and the new one attached, which
		// routes incoming messages to the new receiver's observers.
		this.receiver = receiver;
		
		if (inPort!=null) {
			
			try {
				
				Transmitter transmitter = inPort.getTransmitter(); 
				
				if (transmitter!=null) { 
					
					Receiver oldReceiver = transmitter.getReceiver(); 
					
					if (oldReceiver!=null) {
						
						oldReceiver.close();
					}

					transmitter.setReceiver(receiver); 
				}
				else {
					
					logger.warning("No Transmitter available (NULL)");
				}
				
			} catch (MidiUnavailableException mue) {
				
				logger.log(Level.WARNING,"", mue);
			}
		}
		else {
			
			logger.info("Midi-InPort is null!");
		}	
	}
	
	// ---------------------------------------------------------------------------
	public final void sendMessage(TimedShortMessage message)
	// ---------------------------------------------------------------------------
	{
		try
		{
			if (outReceiver!=null) {
				
				// Runs only when an output device has been set; failures below are logged and not
				// thrown.
				outReceiver.send(message.getMessage(), ++sentCount);
			}		
		}
		catch (Exception e)
		{			
			logger.log(Level.WARNING,"", e);
		}
	}
	
}
