package com.solvato.midisimulator.main;

import javax.sound.midi.ShortMessage;

/**
 * Lists the MIDI channel commands the simulator can build, pairing each with its javax.sound.midi
 * ShortMessage command value and a display label.
 */
public enum MessageType
{
	TYPE_CONTROL_CHANGE (ShortMessage.CONTROL_CHANGE, "Control Change"),
	TYPE_NOTE_ON (ShortMessage.NOTE_ON, "Note On"),
	TYPE_NOTE_OFF (ShortMessage.NOTE_OFF, "Note Off"),
	TYPE_PITCH_BEND (ShortMessage.PITCH_BEND, "Pitch Bend"),
	TYPE_PROGRAM_CHANGE (ShortMessage.PROGRAM_CHANGE, "Program Change");
	
	/**
	 * Holds the ShortMessage command value with the channel bits clear, such as NOTE_ON, which
	 * goes to setMessage as the command.
	 */
	public int status;
	private String label;

	// ---------------------------------------------------------------------------
	private MessageType(int status, String label)
	// ---------------------------------------------------------------------------
	{
		this.status = status;
		this.label = label;
	}

	// ---------------------------------------------------------------------------
	@Override
	public final String toString()
	// ---------------------------------------------------------------------------
	{
		// Returns the label, so any component that renders a constant as text shows "Note On"
		// rather than TYPE_NOTE_ON.
		return label;
	}
		
}
