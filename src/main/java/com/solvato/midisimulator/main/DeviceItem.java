/*
 * Wraps a MIDI device so that its text form is the device's reported name. DeviceLoadWorker puts
 * these wrappers into the port combo boxes, so each entry shows the name while getDevice hands
 * back the device behind it.
 */
package com.solvato.midisimulator.main;

import javax.sound.midi.MidiDevice;

// ----------------------------------------------------------------------------
public final class DeviceItem
// ----------------------------------------------------------------------------
{
	private MidiDevice device;
	
	// ---------------------------------------------------------------------------
	public DeviceItem(MidiDevice device)
	// ---------------------------------------------------------------------------
	{
		this.device = device;
	}
	
	// ---------------------------------------------------------------------------
	@Override
	public final String toString()
	// ---------------------------------------------------------------------------
	{
		// The name comes from getDeviceInfo on every call rather than from a stored copy; two
		// devices with the same name show identical entries.
		MidiDevice.Info devInfo = device.getDeviceInfo();
		return devInfo.getName();
	}

	// ---------------------------------------------------------------------------
	public final MidiDevice getDevice()
	// ---------------------------------------------------------------------------
	{
		return device;
	}

}
