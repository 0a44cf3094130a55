/*
 * Runs the two JSparkle test programs in child JVMs and checks what their native calls print to
 * stdout. WinSparkleChild listens for AWT hierarchy events so "Check for Updates" is pressed as
 * soon as the frame shows, then closes the frame; the test requires the init, check and cleanup
 * lines in that order. SparkleChild gets a CFBundleVersion environment variable and prints the
 * label it produces.
 */
package com.solvato.jsparkle.test;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.testutil.Ui;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.Toolkit;
import java.awt.event.ActionListener;
import java.awt.event.HierarchyEvent;
import java.awt.event.WindowEvent;
import java.util.Map;

import javax.swing.JLabel;

import org.junit.jupiter.api.Test;

/** The two test programs in child JVMs, since the native stand-ins print on the process's stdout. */
class SparkleTestProgramsTest
{
	/** Runs TestJWinSparkle, presses "Check for Updates" as soon as its window shows and closes it. */
	public static final class WinSparkleChild
	{
		public static void main(String[] args) throws Exception
		{
			// Registered before main runs, so the first showing of the frame cannot be missed; the
			// cast holds because the mask passes only hierarchy events.
			Toolkit.getDefaultToolkit().addAWTEventListener(e -> {
				HierarchyEvent shown = (HierarchyEvent) e;
				// Only a Frame whose showing state changed to showing counts; hiding and other
				// hierarchy changes are ignored.
				if (shown.getSource() instanceof Frame && (shown.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) != 0 && shown.getChanged().isShowing()) {
					for (ActionListener press : Ui.button(shown.getChanged(), "Check for Updates").getActionListeners()) {
						// The listeners are called directly with a null event.
						press.actionPerformed(null);
					}
				}
			}, AWTEvent.HIERARCHY_EVENT_MASK);
			TestJWinSparkle.main(args);
			Frame frame = Ui.frame(f -> "Test JSparkle".equals(f.getTitle()));
			System.out.println("window open");
			// WINDOW_CLOSING goes through the frame's close handling, which must produce the
			// cleanup line.
			Ui.run(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		}
	}

	/** Runs TestJSparkle and prints its label. */
	public static final class SparkleChild
	{
		public static void main(String[] args) throws Exception
		{
			TestJSparkle.main(args);
			Frame frame = Ui.frame(f -> "Test JSparkle".equals(f.getTitle()));
			System.out.println("label: " + Ui.onEdt(() -> Ui.find(frame, JLabel.class).get(0).getText()));
			// Exits explicitly because a showing frame keeps the JVM running.
			System.exit(0);
		}
	}

	@Test
	void testJWinSparkleInitsChecksAndCleansUp() throws Exception
	{
		String out = Ui.runJava(Map.of(), WinSparkleChild.class.getName());
		String details = "Example Audio Company, JWinSparkleTest 1.0.0 against http://updates.example/sparkletest/appcast.xml";
		int init = out.indexOf("WinSparkle init: " + details);
		int open = out.indexOf("window open");
		int check = out.indexOf("WinSparkle check_update_with_ui: " + details);
		int cleanup = out.indexOf("WinSparkle cleanup: stopped");
		// "window open" only has to appear, with no position, because the button is pressed while
		// the frame first shows.
		assertTrue(open >= 0 && init >= 0 && check > init && cleanup > check, out);
	}

	@Test
	void testJSparkleShowsTheBundleVersionAndInitsSparkle() throws Exception
	{
		// The label must show 7.1, the value placed in the child's environment.
		String out = Ui.runJava(Map.of("CFBundleVersion", "7.1"), SparkleChild.class.getName());
		assertTrue(out.contains("label: CFBundleVersion: 7.1"), out);
		assertTrue(out.contains("Sparkle init: check at startup true, interval 86400 s"), out);
	}
}
