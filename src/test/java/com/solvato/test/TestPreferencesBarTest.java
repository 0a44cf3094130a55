/*
 * Starts the TestPreferencesBar demo and checks the labelled buttons in its window in tree order:
 * General, Accounts, MobileMe and General. Buttons with null or empty text are left out, so only
 * the tabs count.
 */
package com.solvato.test;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.solvato.testutil.Ui;

import java.awt.Frame;
import java.util.List;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;

import org.junit.jupiter.api.Test;

class TestPreferencesBarTest
{
	@Test
	void buildsItsWindowWithFourTabs() throws Exception
	{
		TestPreferencesBar.main(new String[0]);

		Frame window = Ui.frame(f -> "A Java Preferences Window".equals(f.getTitle()));
		List<String> tabs = Ui.onEdt(() -> Ui.find(window, AbstractButton.class).stream()
				.map(AbstractButton::getText).filter(t -> t != null && !t.isEmpty()).collect(Collectors.toList()));
		assertEquals(List.of("General", "Accounts", "MobileMe", "General"), tabs);
		Ui.run(window::dispose);
	}
}
