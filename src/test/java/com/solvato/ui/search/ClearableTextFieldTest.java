/*
 * Tests ClearableTextField's popup menu: its labels follow the default locale, German for Germany
 * and English for France, and its commands, found by action command, act on the text and the
 * system clipboard. Each edit of the text notifies the clear listeners.
 */
package com.solvato.ui.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.testutil.Ui;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.stream.Collectors;

import javax.swing.JMenuItem;

import org.junit.jupiter.api.Test;

class ClearableTextFieldTest
{
	private static List<JMenuItem> menu(ClearableTextField field)
	{
		return Ui.find(field.getComponentPopupMenu(), JMenuItem.class);
	}

	private static void command(ClearableTextField field, String command)
	{
		menu(field).stream().filter(i -> i.getActionCommand().equals(command)).findFirst().orElseThrow().doClick();
	}

	private static String clipboard() throws Exception
	{
		return (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor);
	}

	@Test
	void popupMenuIsGermanForAGermanLocaleAndEnglishOtherwise() throws Exception
	{
		// The default locale is restored in finally so other tests keep theirs.
		Locale saved = Locale.getDefault();
		try {
			Locale.setDefault(Locale.GERMANY);
			List<String> german = Ui.onEdt(() -> menu(new ClearableTextField(3)).stream().map(JMenuItem::getText).collect(Collectors.toList()));
			assertEquals(List.of("Rückgängig", "Ausschneiden", "Kopieren", "Einfügen", "Löschen", "Alles markieren"), german);
			Locale.setDefault(Locale.FRANCE);
			List<String> english = Ui.onEdt(() -> menu(new ClearableTextField(3)).stream().map(JMenuItem::getText).collect(Collectors.toList()));
			assertEquals(List.of("Undo", "Cut", "Copy", "Insert", "Delete", "Select All"), english);
		} finally {
			Locale.setDefault(saved);
		}
	}

	@Test
	void popupCommandsActOnTheTextAndEditsNotifyTheClearListeners() throws Exception
	{
		ClearableTextField field = Ui.onEdt(() -> new ClearableTextField(10));
		AtomicInteger notified = new AtomicInteger();
		field.addClearListener(notified::incrementAndGet);
		Ui.run(() -> {
			field.setText("hello world");
			// setText notifies once.
			assertEquals(1, notified.get());

			command(field, "select_all");
			assertEquals("hello world", field.getSelectedText());

			field.select(0, 6);
			// Cutting 0 to 6 removes "hello ", leaves "world" and notifies a second time.
			command(field, "cut");
			assertEquals("world", field.getText());
			assertEquals(2, notified.get());
			// Undo brings the text back, while the clipboard still holds the cut part.
			command(field, "undo");
			assertEquals("hello world", field.getText());
			try {
				assertEquals("hello ", clipboard());

				// The caret at 11 is the end of the text, so insert appends the clipboard.
				field.setCaretPosition(11);
				command(field, "insert");
				assertEquals("hello worldhello ", field.getText());

				field.select(6, 11);
				command(field, "copy");
				assertEquals("world", clipboard());
			} catch (Exception e) {
				throw new AssertionError(e);
			}
			command(field, "delete");
			assertEquals("hello hello ", field.getText());
			// Only a lower bound is checked: setText, cut, undo, insert and delete each notify at
			// least once.
			assertTrue(notified.get() >= 5);
		});
	}
}
