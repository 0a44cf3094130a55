/*
 * Stand-in for a MIDI interface whose OUT is cabled back to its IN (see LoopbackProvider): every
 * message sent to one of its receivers goes on to the receivers set on its open transmitters.
 */
package midiloopback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.MidiMessage;
import javax.sound.midi.Receiver;
import javax.sound.midi.Transmitter;

final class LoopbackDevice implements MidiDevice
{
	static final Info INFO = new Info("MIDI Loopback", "stubs", "A MIDI interface cabled back to itself", "1.0") {};

	/** The open transmitters of every device on the cable. */
	private static final List<LoopTransmitter> CABLE = new CopyOnWriteArrayList<>();

	private final List<LoopReceiver> receivers = new CopyOnWriteArrayList<>();
	private final List<LoopTransmitter> transmitters = new CopyOnWriteArrayList<>();
	private boolean open;

	public Info getDeviceInfo()
	{
		return INFO;
	}

	public void open()
	{
		open = true;
	}

	/** Closes the device with its receivers and transmitters, as MidiDevice's contract says. */
	public void close()
	{
		receivers.forEach(LoopReceiver::close);
		transmitters.forEach(LoopTransmitter::close);
		open = false;
	}

	public boolean isOpen()
	{
		return open;
	}

	/** The cable keeps no clock: -1, so messages come back with the timestamp -1. */
	public long getMicrosecondPosition()
	{
		return -1;
	}

	public int getMaxReceivers()
	{
		return -1;
	}

	public int getMaxTransmitters()
	{
		return -1;
	}

	public Receiver getReceiver()
	{
		LoopReceiver receiver = new LoopReceiver();
		receivers.add(receiver);
		return receiver;
	}

	public List<Receiver> getReceivers()
	{
		return new ArrayList<>(receivers);
	}

	public Transmitter getTransmitter()
	{
		LoopTransmitter transmitter = new LoopTransmitter();
		transmitters.add(transmitter);
		CABLE.add(transmitter);
		return transmitter;
	}

	public List<Transmitter> getTransmitters()
	{
		return new ArrayList<>(transmitters);
	}

	private final class LoopReceiver implements Receiver
	{
		/**
		 * Never checks closed; Java Sound's Receiver contract throws IllegalStateException on a
		 * closed receiver.
		 */
		public void send(MidiMessage message, long timeStamp)
		{
			for (LoopTransmitter transmitter : CABLE)
			{
				Receiver target = transmitter.receiver;
				if (target != null)
				{
					target.send((MidiMessage) message.clone(), -1);
				}
			}
		}

		public void close()
		{
			receivers.remove(this);
		}
	}

	private final class LoopTransmitter implements Transmitter
	{
		private volatile Receiver receiver;

		public void setReceiver(Receiver receiver)
		{
			this.receiver = receiver;
		}

		public Receiver getReceiver()
		{
			return receiver;
		}

		public void close()
		{
			transmitters.remove(this);
			CABLE.remove(this);
		}
	}
}
