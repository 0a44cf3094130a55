/*
 * Pairs a ShortMessage with a timestamp and a text key that drives equality. A key built from a
 * received message holds channel, command and data1, while the (channel, command) constructor
 * builds a shorter key that also matches other messages through a prefix test. hashCode uses only
 * the status byte, so messages that match such a shorter key land in the same hash bucket. The
 * setters for data1 and data2 rebuild the wrapped message in place.
 */
package com.solvato.midisimulator.main;

import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.InvalidMidiDataException;
import javax.sound.midi.ShortMessage;

// ----------------------------------------------------------------------------
public final class TimedShortMessage
// ----------------------------------------------------------------------------
{
	private Logger logger = Logger.getLogger(getClass().getName());
	
	private ShortMessage message;
	private long timestamp;
	/**
	 * Set only by the two argument constructors. The no-argument constructor leaves both key and
	 * message null, and only getData2 checks for a null message.
	 */
	private String key;

	// ---------------------------------------------------------------------------
	public TimedShortMessage()
	// ---------------------------------------------------------------------------
	{
	}
	
	// ---------------------------------------------------------------------------
	public TimedShortMessage(ShortMessage message)
	// ---------------------------------------------------------------------------
	{
		this.message = message;
		
		StringBuffer buffer = new StringBuffer();
		// The key is the decimal parts, each closed by a '/'. Channel 1, command 144, data1 20
		// gives "1/144/20/".
		buffer.append(this.message.getChannel()).append('/');
		buffer.append(this.message.getCommand()).append('/');
		buffer.append(this.message.getData1()).append('/');
		
		key = buffer.toString();
	}
	
	// ---------------------------------------------------------------------------
	public TimedShortMessage(int channel, int command)
	// ---------------------------------------------------------------------------
	{
		message = new ShortMessage();
		
		try {
			
			// Both data bytes start at 0. For an invalid command or a channel outside 0 to 15, the
			// exception is logged and the message keeps whatever state new ShortMessage() gave it;
			// the key below is built from that state.
			message.setMessage(command, channel, 0, 0);
		}
		catch (InvalidMidiDataException imde) {
			
			logger.log(Level.WARNING, "", imde);
		}
		
		// This key has no data1 part: channel 1 with command 144 gives "1/144/", which is a prefix
		// of the received key "1/144/20/". The closing '/' stops one number from matching a longer
		// one, so "1/144/2/" is not a prefix of "1/144/20/".
		StringBuffer buffer = new StringBuffer();
		buffer.append(this.message.getChannel()).append('/');
		buffer.append(this.message.getCommand()).append('/');
		
		key = buffer.toString();
	}

	// ---------------------------------------------------------------------------
	public final long getTimestamp() 
	// ---------------------------------------------------------------------------
	{
		return timestamp;
	}

	// ---------------------------------------------------------------------------
	public final void setTimestamp(long timestamp)
	// ---------------------------------------------------------------------------
	{
		this.timestamp = timestamp;
	}

	// ---------------------------------------------------------------------------
	@Override
	public final boolean equals(Object object)
	// ---------------------------------------------------------------------------
	{
		if (object instanceof TimedShortMessage) {
			
			TimedShortMessage timedShortMessage 
				= (TimedShortMessage)object;
				
			// Matches when the other key starts with this key, not only when the keys are equal. A
			// (channel, command) key therefore equals any message with that channel and command,
			// and equality is not symmetric.
			return timedShortMessage.key.startsWith(this.key);
		}
		
		return false;
	}

	// ---------------------------------------------------------------------------
	@Override
	public final int hashCode()
	// ---------------------------------------------------------------------------
	{
		// The status byte holds channel and command, all that a (channel, command) key compares,
		// so messages that equal one key share its hash.
		return message.getStatus();
	}

	// ---------------------------------------------------------------------------
	@Override
	public final String toString()
	// ---------------------------------------------------------------------------
	{
		// Builds text such as "Channel: 1 | Command: 144 | Data1: 20 | Data2: 100".
		StringBuffer buffer = new StringBuffer();
		
		String channelS = "Channel: " + message.getChannel(); 
		String commandS = "Command: " + message.getCommand(); 
		String data1S = "Data1: " + message.getData1(); 
		String data2S = "Data2: " + message.getData2();
		
		buffer.append(channelS);
		buffer.append(" | ");
		buffer.append(commandS);
		buffer.append(" | ");
		buffer.append(data1S);
		buffer.append(" | ");
		buffer.append(data2S);
		
		return buffer.toString();
	}
	
	// ---------------------------------------------------------------------------
	public final int getChannel() 
	// ---------------------------------------------------------------------------
	{
		return message.getChannel();
	}
	
	// ---------------------------------------------------------------------------
	public final int getCommand() 
	// ---------------------------------------------------------------------------
	{
		return message.getCommand();
	}
	
	// ---------------------------------------------------------------------------
	public final int getData1() 
	// ---------------------------------------------------------------------------
	{
		return message.getData1();
	}
	
	// ---------------------------------------------------------------------------
	public final int getData2() 
	// ---------------------------------------------------------------------------
	{
		if (message!=null) {
			
			return message.getData2();
		}
		
		// -1 signals that no message has been set, which no valid data byte can be.
		return -1;
	}
	
	// ---------------------------------------------------------------------------
	public final ShortMessage getMessage()
	// ---------------------------------------------------------------------------
	{
		return message;
	}
	
	// ---------------------------------------------------------------------------
	public final boolean setData1(int data1)
	// ---------------------------------------------------------------------------
	{
		// Rebuilds the message with its current command, channel and data2 and the new data1. It
		// returns false, after logging, when setMessage rejects the value. The key is left as it
		// was, so equals still compares the data1 the message was built with.
		boolean success = false;
		
		try {
			
			message.setMessage(message.getCommand(), 
					message.getChannel(), 
					data1, 
					message.getData2());
			
			success = true;
		}
		catch (InvalidMidiDataException imde) {
			
			logger.log(Level.WARNING, "", imde);
		}
		
		return success;
	}
	
	// ---------------------------------------------------------------------------
	public final boolean setData2(int data2)
	// ---------------------------------------------------------------------------
	{
		// Works like setData1, keeping command, channel and data1 and replacing data2; the key
		// never held data2, so equality is unaffected.
		boolean success = false;
		
		try {
			
			message.setMessage(message.getCommand(), 
					message.getChannel(), 
					message.getData1(), 
					data2);
			
			success = true;
		}
		catch (InvalidMidiDataException imde) {
			
			logger.log(Level.WARNING, "", imde);
		}
		
		return success;
	}
}
