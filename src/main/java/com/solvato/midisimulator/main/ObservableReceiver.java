/*
 * Turns incoming MIDI into TimedShortMessage notifications for Observers. It drops every message
 * that is not a ShortMessage, such as SysEx and meta events, and stamps the rest before passing
 * them on.
 */
package com.solvato.midisimulator.main;

import java.util.Observable;

import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.ShortMessage;

// ----------------------------------------------------------------------------
public abstract class ObservableReceiver extends Observable implements Receiver 
// ----------------------------------------------------------------------------
{
	// ---------------------------------------------------------------------------
	public ObservableReceiver()
	// ---------------------------------------------------------------------------
	{
	}
	
	// ---------------------------------------------------------------------------
	@Override
	public void send(MidiMessage message, long timestamp) 
	// ---------------------------------------------------------------------------
	{
		if (!(message instanceof ShortMessage)) {
			
			return;			
		}
		
		ShortMessage shortMessage = (ShortMessage)message;						
		TimedShortMessage timedShortMessage = new TimedShortMessage(shortMessage);
		
		// In javax.sound.midi, -1 means "no timestamp", so the wall-clock time in milliseconds is
		// used instead. Other values pass through in the caller's units.
		if (timestamp==-1) {
			
			timestamp = System.currentTimeMillis();
		}
		
		timedShortMessage.setTimestamp(timestamp);
		
		// Observable.notifyObservers only notifies after setChanged, so without this line
		// observers would never hear of a message.
		setChanged();
		notifyObservers(timedShortMessage);

	}
}
