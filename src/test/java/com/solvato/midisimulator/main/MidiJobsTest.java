/*
 * Drives the simulator's own Swing panel on the event thread. Each test builds a new
 * MidiSimulator, waits until its device query ends, takes the text fields and combo boxes from the
 * component tree by type and order, and disposes the window afterwards. Messages leave and return
 * through the MIDI Loopback device, so the monitor shows what the simulator received. Two nested
 * main classes run in child JVMs, so a close and the next start can be checked across processes.
 */
package com.solvato.midisimulator.main;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.testutil.Ui;
import com.solvato.ui.search.ClearableTextField;
import com.solvato.ui.search.StyledComboBox;
import com.solvato.ui.search.StyledTextArea;

import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.List;
import java.util.Map;

import javax.sound.midi.ShortMessage;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

/** The simulator's MIDI jobs, through its own window, on the loopback in stubs/. */
class MidiJobsTest
{
	private MidiSimulator simulator;
	private ClearableTextField channel;
	private ClearableTextField data1;
	private ClearableTextField data2;
	private StyledComboBox type;
	private StyledTextArea monitor;

	@BeforeEach
	void start() throws Exception
	{
		// The fields are read only after queryDone holds, because the panel stays locked while the
		// device query runs.
		simulator = Ui.onEdt(MidiSimulator::new);
		Ui.waitFor("the device query", () -> MidiSimulatorStartTest.queryDone(simulator));
		// Tree order decides the mapping: the channel field first, then data 1 and data 2, so a
		// change in layout order breaks these indexes.
		List<ClearableTextField> fields = Ui.find(simulator, ClearableTextField.class);
		channel = fields.get(0);
		data1 = fields.get(1);
		data2 = fields.get(2);
		// The type combo is the one whose first item is a MessageType; the port combos hold other
		// items.
		type = Ui.find(simulator, StyledComboBox.class).stream().filter(c -> c.getItemAt(0) instanceof MessageType).findFirst().orElseThrow();
		monitor = Ui.find(simulator, StyledTextArea.class).get(0);
	}

	@AfterEach
	void close() throws Exception
	{
		Ui.run(() -> SwingUtilities.getWindowAncestor(simulator).dispose());
	}

	/**
	 * Matches by toString; with no match the selection stays as it was, and with several matches
	 * the last one wins.
	 */
	private static void selectLoopback(StyledComboBox combo)
	{
		for (int i = 0; i < combo.getItemCount(); i++) {
			if (combo.getItemAt(i).toString().equals("MIDI Loopback")) {
				combo.setSelectedIndex(i);
			}
		}
	}

	/** Both ports on the loopback, Apply, Show MIDI IN on and an empty monitor. */
	private void applyLoopback() throws Exception
	{
		// Apply comes after both ports are chosen, and the monitor is cleared last so output
		// caused by Apply does not count.
		Ui.run(() -> {
			selectLoopback(simulator.inPortCombo);
			selectLoopback(simulator.outPortCombo);
			Ui.button(simulator, "Apply").doClick();
			simulator.showOutputCheckBox.setSelected(true);
			simulator.clearMonitor();
		});
	}

	private void fill(String channelText, MessageType messageType, String data1Text, String data2Text)
	{
		channel.setText(channelText);
		type.setSelectedItem(messageType);
		data1.setText(data1Text);
		data2.setText(data2Text);
	}

	private String[] lines()
	{
		String text = monitor.getText();
		// An empty monitor counts as zero lines, because splitting "" would give one empty
		// element.
		return text.isEmpty() ? new String[0] : text.split("\n");
	}

	@Test
	void applyThenSendAndEnterComeBackInTheMonitor() throws Exception
	{
		applyLoopback();
		Ui.run(() -> {
			// The range 36-38 sends three notes, one for each value. The monitor shows the newest
			// first, numbered #3# down to #1#, with drum names because the channel is 9.
			fill("9", MessageType.TYPE_NOTE_ON, "36-38", "100");
			Ui.button(simulator, "Send").doClick();
			String[] lines = lines();
			assertEquals(3, lines.length);
			assertTrue(lines[0].startsWith("#3#") && lines[0].contains("Acoustic Snare"), lines[0]);
			assertTrue(lines[1].startsWith("#2#") && lines[1].contains("Side Stick"), lines[1]);
			assertTrue(lines[2].startsWith("#1#") && lines[2].contains("Bass Drum 1"), lines[2]);
			assertTrue(lines[0].contains("CH:9") && lines[0].contains("100)"), lines[0]);

			// Enter in each of the three fields sends the whole range again: 3 fields times 3
			// notes adds 9 lines to the 3 already shown, 12 in all, with the newest numbered #12#.
			for (ClearableTextField field : List.of(channel, data1, data2)) {
				field.dispatchEvent(new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
			}
			assertEquals(12, lines().length);
			assertTrue(lines()[0].startsWith("#12#"));
		});
	}

	@Test
	void showMidiInAndClearControlTheMonitor() throws Exception
	{
		applyLoopback();
		Ui.run(() -> {
			fill("0", MessageType.TYPE_CONTROL_CHANGE, "7", "100");
			// applyLoopback left the box selected, so this click turns display off and the send
			// shows nothing.
			simulator.showOutputCheckBox.doClick();
			simulator.sendMessage();
			assertEquals(0, lines().length);

			// Turned back on, two sends number the newest line #2#; control 7 is named Volume MSB.
			simulator.showOutputCheckBox.doClick();
			simulator.sendMessage();
			simulator.sendMessage();
			assertTrue(lines()[0].startsWith("#2#") && lines()[0].contains("Volume MSB (7)"), lines()[0]);

			Ui.button(simulator, "Clear").doClick();
			assertEquals("", monitor.getText());
			// After Clear the numbering starts again at #1#.
			simulator.sendMessage();
			assertTrue(lines()[0].startsWith("#1#"));
		});
	}

	@Test
	void refreshRereadsTheDevices() throws Exception
	{
		Ui.run(() -> {
			simulator.inPortCombo.removeAllItems();
			simulator.outPortCombo.removeAllItems();
			Ui.button(simulator, "Refresh").doClick();
		});
		Ui.waitFor("the device query", () -> MidiSimulatorStartTest.queryDone(simulator));
		Ui.run(() -> {
			assertEquals("MIDI Loopback", simulator.inPortCombo.getItemAt(0).toString());
			// The out combo lists every output device, not only the loopback.
			assertEquals(MidiManager.getOutputDevices().size(), simulator.outPortCombo.getItemCount());
		});
	}

	/** Fills the fields, closes the window and waits for the close path to exit. */
	public static final class CloseChild
	{
		/**
		 * The window close must end the JVM; if it is still alive after 20 s, it prints "did not
		 * exit" and exits with 1 for the test to catch.
		 */
		public static void main(String[] args) throws Exception
		{
			MidiJobsTest test = new MidiJobsTest();
			test.start();
			test.applyLoopback();
			Ui.run(() -> {
				test.fill("4", MessageType.TYPE_PITCH_BEND, "0x10", "64");
				// Cleared so that the restart can show the stored false.
				test.simulator.showOutputCheckBox.setSelected(false);
				Window window = SwingUtilities.getWindowAncestor(test.simulator);
				window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING));
			});
			Thread.sleep(20000);
			System.out.println("did not exit");
			System.exit(1);
		}
	}

	/** Starts again and prints what the window shows. */
	public static final class RestartChild
	{
		/**
		 * Reuses start, so the fields are read after the device query ends, as in the tests.
		 */
		public static void main(String[] args) throws Exception
		{
			MidiJobsTest test = new MidiJobsTest();
			test.start();
			Ui.run(() -> {
				MidiSimulator simulator = test.simulator;
				System.out.println(String.join(" ", "restored:", test.channel.getText(), test.type.getSelectedItem().toString(),
						test.data1.getText(), test.data2.getText(), "show=" + simulator.showOutputCheckBox.isSelected()));
				for (StyledComboBox port : List.of(simulator.inPortCombo, simulator.outPortCombo)) {
					DeviceItem item = (DeviceItem) port.getSelectedItem();
					// Each selected port's device must be open, so a restart both selects and
					// opens the stored ports.
					System.out.println("port: " + item + " open=" + item.getDevice().isOpen());
				}
			});
			System.exit(0);
		}
	}

	@Test
	void closeSavesThePreferencesAndTheNextStartRestoresThem() throws Exception
	{
		String out = Ui.runJava(Map.of(), CloseChild.class.getName());
		// The close path must print "Close IN Port" and exit before the 20 s wait ends.
		assertTrue(out.contains("Close IN Port") && !out.contains("did not exit"), out);

		out = Ui.runJava(Map.of(), RestartChild.class.getName());
		assertTrue(out.contains("restored: 4 Pitch Bend 0x10 64 show=false"), out);
		// the stored ports are the ones shown and opened
		assertEquals(2, out.split("port: MIDI Loopback open=true", -1).length - 1, out);
	}

	@Test
	void sendMessageParsesTheFields() throws Exception
	{
		applyLoopback();
		Ui.run(() -> {
			// 0x40 is read as hex, 64, named Sustain Pedal/Damper.
			fill("0", MessageType.TYPE_CONTROL_CHANGE, "0x40", "10");
			simulator.sendMessage();
			assertTrue(lines()[0].contains("Sustain Pedal/Damper (64)"), lines()[0]);

			// Text with no number leaves data 1 at 0, and the falling range 40-36 sends only one
			// message, with 40.
			for (String[] sendsOne : new String[][] {{"no number", "Bank Select MSB (0)"}, {"40-36", "(40)"}}) {
				simulator.clearMonitor();
				data1.setText(sendsOne[0]);
				simulator.sendMessage();
				assertEquals(1, lines().length, sendsOne[0]);
				assertTrue(lines()[0].contains(sendsOne[1]), lines()[0]);
			}

			// a leading "-" is no range: "-5" is one number, out of range, so data 1 stays 0
			simulator.clearMonitor();
			data1.setText("-5");
			simulator.sendMessage();
			for (String line : lines()) {
				assertTrue(line.contains("Bank Select MSB (0)"), line);
			}

			// A channel that is not a number is not caught, so the parse exception leaves
			// sendMessage.
			channel.setText("ch");
			assertThrows(NumberFormatException.class, simulator::sendMessage);
		});
	}

	/**
	 * Each row builds a message from status, channel and data, passes it to update and checks how
	 * the monitor names it. For example 144 on channel 9 with 36 is named Bass Drum 1, and with
	 * velocity 0 it reads as off; 224 shows data 2 against 64, so 70 reads as 6; 160 has no name
	 * and is shown as A0 followed by both data bytes.
	 */
	@ParameterizedTest
	@CsvSource(delimiter = '|', value = {
		"128 | 0 | 60 | 10  | Note Off (128)",
		"144 | 0 | 60 | 0   | 0 = off",
		"144 | 9 | 36 | 100 | Bass Drum 1",
		"144 | 9 | 34 | 100 | unknown drum",
		"176 | 0 | 7  | 1   | Volume MSB (7)",
		"176 | 0 | 20 | 1   | user defined (20)",
		"176 | 0 | 3  | 1   | ? (3)",
		"192 | 0 | 5  | 0   | Program Change (192)",
		"224 | 0 | 0  | 64  | 64 = normal",
		"224 | 0 | 0  | 70  | 70 = 6",
		"160 | 0 | 1  | 2   | A0 \t  1 \t  2",
	})
	void updateNamesTheIncomingMessage(int status, int channelIndex, int first, int second, String expected) throws Exception
	{
		ShortMessage message = new ShortMessage(status, channelIndex, first, second);
		TimedShortMessage timed = new TimedShortMessage(message);
		timed.setTimestamp(1000);
		Ui.run(() -> {
			simulator.showOutputCheckBox.setSelected(true);
			simulator.update(null, timed);
			assertTrue(lines()[0].contains("CH:" + channelIndex + "\t") && lines()[0].contains(expected), lines()[0]);
		});
	}
}
