package com.solvato.midisimulator.main;

/**
 * Each constant carries a MIDI status byte for channel 0. The channel goes in the low four bits,
 * so Control Change on channel 3 is 176 + 3 = 179.
 */
public enum MessageType
{
	TYPE_CONTROL_CHANGE (176, "Control Change"),
	TYPE_NOTE_ON (144, "Note On"),
	TYPE_NOTE_OFF (128, "Note Off"),
	TYPE_PITCH_BEND (224, "Pitch Bend"),
	TYPE_PROGRAM_CHANGE (192, "Program Change");
	
	/**
	 * Returns a clone, so callers can change the array without touching the enum's own values.
	 */
	public static MessageType[] copyValues() 
	{
		return values().clone();
	}	
	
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
		return label;
	}
		
}
