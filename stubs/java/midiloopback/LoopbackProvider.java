/*
 * Stand-in for a MIDI interface whose OUT is cabled back to its IN: these machines have none, and
 * Java Sound lists no port that opens here. Registered with Java Sound through
 * META-INF/services/javax.sound.midi.spi.MidiDeviceProvider, so the simulator finds it as it finds
 * a real interface.
 */
package midiloopback;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.spi.MidiDeviceProvider;

public class LoopbackProvider extends MidiDeviceProvider
{
	@Override
	public MidiDevice.Info[] getDeviceInfo()
	{
		return new MidiDevice.Info[] { LoopbackDevice.INFO };
	}

	/**
	 * Each call hands out a device of its own on the one cable, as a real interface's IN and OUT
	 * are devices of their own: closing one does not close the other.
	 */
	@Override
	public MidiDevice getDevice(MidiDevice.Info info)
	{
		// Ignores info; the contract throws IllegalArgumentException.
		return new LoopbackDevice();
	}
}
