/*
 * Shows a SearchField in a frame and checks its hint, property events, two icons and the dialog
 * that Enter opens. Two listeners record text changes and icon presses in one list, whose order
 * shows what fired. The hint is checked both by its flag and by the painted pixels.
 */
package com.solvato.ui.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.testutil.Ui;

import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class SearchFieldTest
{
	/**
	 * Paints the field into an RGB image of its size and returns the pixels row by row for
	 * Arrays.equals; the field needs a non-zero size, which the frame gives it.
	 */
	private static int[] pixels(SearchField field)
	{
		BufferedImage image = new BufferedImage(field.getWidth(), field.getHeight(), BufferedImage.TYPE_INT_RGB);
		field.paint(image.getGraphics());
		return image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
	}

	/**
	 * Sends a left-button press with no modifiers to the field, at x and y in the field's own
	 * coordinates.
	 */
	private static void press(SearchField field, int x, int y)
	{
		field.dispatchEvent(new MouseEvent(field, MouseEvent.MOUSE_PRESSED, 0, 0, x, y, 1, false, MouseEvent.BUTTON1));
	}

	@Test
	void hintEventsIconsAndEnter() throws Exception
	{
		JFrame frame = new JFrame("search");
		SearchField field = Ui.onEdt(SearchField::new);
		List<Object> events = new ArrayList<>();
		String drums = "drums of the General MIDI percussion map, from the acoustic bass drum to the open triangle";
		Ui.run(() -> {
			frame.add(field);
			frame.setSize(300, 80);
			frame.setVisible(true);
			field.addPropertyChangeListener("text_changed", e -> events.add(e.getNewValue()));
			field.addPropertyChangeListener("search.icon_pressed", e -> events.add("icon"));
		});
		Ui.run(() -> {
			// the "Search..." hint is drawn while the field is empty and unfocused
			assertTrue(field.hintVisible);
			int[] withHint = pixels(field);
			field.hintVisible = false;
			// The two renderings must differ, which proves the hint draws something; the flag is
			// then restored for the focus checks.
			assertFalse(Arrays.equals(withHint, pixels(field)));
			field.hintVisible = true;

			field.dispatchEvent(new FocusEvent(field, FocusEvent.FOCUS_GAINED));
			assertFalse(field.hintVisible);
			field.dispatchEvent(new FocusEvent(field, FocusEvent.FOCUS_LOST));
			assertTrue(field.hintVisible);

			field.setText("midi");
			assertEquals("midi", events.get(events.size() - 1));

			// one press, one event
			press(field, field.searchIconBounds.x + 2, field.searchIconBounds.y + 2);
			// Exactly one icon event follows the text event, so the press fired no text event; the
			// +2 offsets land inside each bounds rectangle.
			assertEquals(List.of("midi", "icon"), events);

			press(field, field.iconBounds.x + 2, field.iconBounds.y + 2);
			assertEquals("", field.getText());
			field.setText(drums);
		});

		// Enter runs SearchAction, whose dialog is modal: it is pressed from a later event
		SwingUtilities.invokeLater(() -> field.dispatchEvent(
				new KeyEvent(field, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n')));
		// The condition holds once any JDialog among the JVM's windows is showing.
		Ui.waitFor("the search dialog", () -> Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof JDialog && w.isShowing()));
		Ui.run(() -> {
			JDialog dialog = (JDialog) Arrays.stream(Window.getWindows()).filter(w -> w instanceof JDialog && w.isShowing()).findFirst().orElseThrow();
			JOptionPane pane = Ui.find(dialog, JOptionPane.class).get(0);
			assertEquals("Search for " + drums, pane.getMessage());
			// past 100 characters the message wraps
			assertEquals(2, Ui.find(pane, JLabel.class).stream().filter(l -> "OptionPane.label".equals(l.getName())).count());
			// Disposing the dialog ends its modal wait, letting the earlier Enter dispatch return.
			dialog.dispose();
			frame.dispose();
		});
	}
}
