/*
 * Tests the overlay that locks a LayeredContainer while a busy message shows, and PanelFader's
 * alpha fades on a JXPanel. Both tests change Swing state inside Ui.run, then poll with
 * Ui.waitFor, because the fades end after the calls return.
 */
package com.solvato.overlay;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.animation.PanelFader;
import com.solvato.testutil.Ui;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.swing.JFrame;

import org.jdesktop.jxlayer.plaf.ext.LockableUI;
import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXPanel;
import org.junit.jupiter.api.Test;

class OverlayTest
{
	private static boolean locked(LayeredContainer container)
	{
		return ((LockableUI) container.getLayer().getUI()).isLocked();
	}

	@Test
	void overlayLocksTheContentAndCancelUnlocksIt() throws Exception
	{
		LayeredContainer container = Ui.onEdt(LayeredContainer::new);
		ConnectingOverlay overlay = Ui.onEdt(() -> new ConnectingOverlay(container));
		JFrame frame = new JFrame();
		Ui.run(() -> {
			frame.add(container.getLayer());
			frame.setSize(300, 200);
			frame.setVisible(true);
			overlay.showMessage("Querying Midi Devices...");
			JXBusyLabel busy = Ui.find(overlay, JXBusyLabel.class).get(0);
			assertEquals("Querying Midi Devices...", busy.getText());
			assertTrue(busy.isBusy());

			// setOverlay with true both locks the layer and installs the overlay as its glass
			// pane.
			container.setOverlay(true, overlay);
			assertTrue(locked(container));
			assertSame(overlay, container.getLayer().getGlassPane());
			assertTrue(overlay.isVisible());

			// Cancel unlocks at once, but hiding waits for the fade out, so visibility is polled
			// afterwards outside the event thread.
			overlay.cancelButton.doClick();
			assertFalse(locked(container));
		});
		Ui.waitFor("the overlay to fade out", () -> !overlay.isVisible());
		Ui.run(frame::dispose);
	}

	@Test
	void panelFaderFadesInTo85PercentAndOutKeepingThePanelShown() throws Exception
	{
		JXPanel panel = Ui.onEdt(JXPanel::new);
		AtomicBoolean ended = new AtomicBoolean();
		Ui.run(() -> {
			panel.setAlpha(0f);
			// Fades from alpha 0 to 0.85 over 200.
			PanelFader.fadeIn(panel, 200, 0.85f);
		});
		// Float alpha is compared within 0.001, not exactly.
		Ui.waitFor("the fade in", () -> Math.abs(panel.getAlpha() - 0.85f) < 0.001f);
		// False keeps the panel visible at the end; the Runnable signals that the fade has ended.
		Ui.run(() -> PanelFader.fadeOut(panel, 400, false, () -> ended.set(true)));
		Ui.waitFor("the fade out", ended::get);
		Ui.run(() -> {
			// hideOnEnd is false
			assertTrue(panel.isVisible());
			assertEquals(0f, panel.getAlpha(), 0.001f);
		});
	}
}
