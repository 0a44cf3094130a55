/*
 * Starts the simulator through main and checks that the type combo lists every MessageType in
 * order and that the three fields show the channel and data values stored beforehand. queryDone is
 * shared with MidiJobsTest: the device query counts as over when the layer's LockableUI is
 * unlocked and its glass pane is hidden.
 */
package com.solvato.midisimulator.main;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solvato.midisimulator.prefs.MidiPreferences;
import com.solvato.testutil.Ui;
import com.solvato.ui.search.ClearableTextField;
import com.solvato.ui.search.StyledComboBox;

import java.awt.Frame;
import java.util.List;

import org.jdesktop.jxlayer.plaf.ext.LockableUI;
import org.junit.jupiter.api.Test;

class MidiSimulatorStartTest
{
	static boolean queryDone(MidiSimulator simulator)
	{
		// Both conditions are needed, because after the unlock the overlay can still be visible
		// while it fades, as OverlayTest shows.
		return !((LockableUI) simulator.getLayer().getUI()).isLocked() && !simulator.getLayer().getGlassPane().isVisible();
	}

	@Test
	void mainBringsUpTheWindowWithTheStoredFields() throws Exception
	{
		MidiPreferences prefs = MidiPreferences.getInstance();
		// Stored before main, so the window reads them when it starts.
		prefs.setMidiOutChannel(3);
		prefs.setMidiOutData1("0x40");
		prefs.setMidiOutData2("90");

		MidiSimulator.main(new String[0]);

		Frame frame = Ui.frame(f -> "MidiSimulator 1.5.0".equals(f.getTitle()));
		MidiSimulator simulator = Ui.find(frame, MidiSimulator.class).get(0);
		Ui.waitFor("the device query", () -> queryDone(simulator));
		Ui.run(() -> {
			StyledComboBox types = Ui.find(simulator, StyledComboBox.class).stream()
					.filter(c -> c.getItemAt(0) instanceof MessageType).findFirst().orElseThrow();
			assertEquals(MessageType.values().length, types.getItemCount());
			for (int i = 0; i < types.getItemCount(); i++) {
				assertEquals(MessageType.values()[i], types.getItemAt(i));
			}
			List<ClearableTextField> fields = Ui.find(simulator, ClearableTextField.class);
			assertEquals("3", fields.get(0).getText());
			assertEquals("0x40", fields.get(1).getText());
			assertEquals("90", fields.get(2).getText());
		});
		Ui.run(frame::dispose);
	}
}
