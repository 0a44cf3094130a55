/*
 * Checks MidiManager's device lists and its send with no out port, the receiver that hands only
 * short messages to observers as TimedShortMessages, and TimedShortMessage's equality and data
 * limits. The expected device names come from the MIDI devices present when it runs, including the
 * loopback.
 */
package com.solvato.midisimulator.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

import javax.sound.midi.MidiDevice;
import javax.sound.midi.ShortMessage;
import javax.sound.midi.SysexMessage;
import javax.sound.midi.Transmitter;

import org.junit.jupiter.api.Test;

class MidiManagerTest
{
	private static List<String> names(List<MidiDevice> devices)
	{
		List<String> names = new ArrayList<>();
		devices.forEach(d -> names.add(d.getDeviceInfo().getName()));
		return names;
	}

	@Test
	void deviceListsLeaveOutExcludedAndUnfitDevices() throws Exception
	{
		// The input list is read through the instance and the output list through a static method.
		List<MidiDevice> in = MidiManager.getInstance().getInputDevices();
		List<MidiDevice> out = MidiManager.getOutputDevices();
		for (MidiDevice device : in) {
			// javax.sound.midi reports -1 for an unlimited count, so the check is not zero rather
			// than above zero.
			assertTrue(device.getMaxTransmitters() != 0);
		}
		for (MidiDevice device : out) {
			assertTrue(device.getMaxReceivers() != 0);
		}
		// Gervill has receivers but no transmitter; the Real Time Sequencer has both but is excluded
		assertEquals(List.of("MIDI Loopback"), names(in));
		assertTrue(names(out).contains("MIDI Loopback") && names(out).contains("Gervill"));
		assertFalse(names(out).contains("Real Time Sequencer"));
	}

	@Test
	void sendMessageWithNoOutPortSendsNothing() throws Exception
	{
		// The private constructor, reached by reflection, gives a manager apart from the shared
		// instance, with no out port set.
		Constructor<MidiManager> create = MidiManager.class.getDeclaredConstructor();
		create.setAccessible(true);
		MidiManager fresh = create.newInstance();

		// Anything that reaches the loopback input is collected, and nothing may arrive.
		Transmitter transmitter = ((MidiDevice) MidiManager.getInstance().getInputDevices().get(0)).getTransmitter();
		NullReceiver received = new NullReceiver();
		List<Object> messages = new ArrayList<>();
		received.addObserver((o, message) -> messages.add(message));
		transmitter.setReceiver(received);

		fresh.sendMessage(new TimedShortMessage(0, ShortMessage.NOTE_ON));
		assertEquals(0, messages.size());
		// Closed so that later tests get no messages through this transmitter.
		transmitter.close();
	}

	@Test
	void observableReceiverPassesOnShortMessagesOnly() throws Exception
	{
		NullReceiver receiver = new NullReceiver();
		List<TimedShortMessage> messages = new ArrayList<>();
		receiver.addObserver((o, message) -> messages.add((TimedShortMessage) message));

		// A SysexMessage is dropped before any observer sees it.
		receiver.send(new SysexMessage(new byte[] {(byte) 0xF0, 1, (byte) 0xF7}, 3), 5);
		assertEquals(0, messages.size());

		long before = System.currentTimeMillis();
		// A timestamp of -1, which javax.sound.midi uses for no timestamp, is replaced by the
		// current time; 42 is kept as given.
		receiver.send(new ShortMessage(ShortMessage.NOTE_ON, 1, 60, 90), -1);
		receiver.send(new ShortMessage(ShortMessage.NOTE_ON, 1, 60, 90), 42);
		assertEquals(2, messages.size());
		assertTrue(messages.get(0).getTimestamp() >= before && messages.get(0).getTimestamp() <= System.currentTimeMillis());
		assertEquals(42, messages.get(1).getTimestamp());
		assertEquals(60, messages.get(1).getData1());
	}

	@Test
	void timedShortMessageKeysEqualityAndDataRange() throws Exception
	{
		// A message built from channel and command only equals a full message with the same
		// channel and command, with the same hash code, but the full message does not equal it
		// back, so equality depends on which side calls it.
		TimedShortMessage channelAndCommand = new TimedShortMessage(1, ShortMessage.NOTE_ON);
		TimedShortMessage full = new TimedShortMessage(new ShortMessage(ShortMessage.NOTE_ON, 1, 20, 5));
		assertTrue(channelAndCommand.equals(full));
		assertEquals(channelAndCommand.hashCode(), full.hashCode());
		assertFalse(full.equals(channelAndCommand));
		assertFalse(full.equals(new TimedShortMessage(new ShortMessage(ShortMessage.NOTE_ON, 2, 20, 5))));
		// neither another channel nor another data1 whose digits start alike
		assertFalse(new TimedShortMessage(0, ShortMessage.NOTE_ON).equals(new TimedShortMessage(new ShortMessage(ShortMessage.NOTE_ON, 10, 20, 5))));
		// Data 1 of 2 against 20 must not match, although the digits start alike.
		assertFalse(new TimedShortMessage(new ShortMessage(ShortMessage.NOTE_ON, 1, 2, 5)).equals(full));

		// The setters take 0 to 127 and return false outside that range, keeping the old value:
		// 128 and -1 are refused, so data 1 stays 127 and data 2 stays 5.
		assertTrue(full.setData1(127));
		assertFalse(full.setData1(128));
		assertFalse(full.setData2(-1));
		assertEquals(127, full.getData1());
		assertEquals(5, full.getData2());
	}
}
