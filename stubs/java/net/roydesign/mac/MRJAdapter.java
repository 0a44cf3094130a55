/*
 * Stand-in for MRJ Adapter's net.roydesign.mac.MRJAdapter, which no registry serves here. Only the
 * member the simulator calls (on macOS only): the quit listener is handed on to the quit handler of
 * java.awt.Desktop.
 */
package net.roydesign.mac;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class MRJAdapter
{
	public static void addQuitApplicationListener(final ActionListener listener)
	{
		Desktop.getDesktop().setQuitHandler((event, response) -> {
			// The listener closes the program itself, so the system's own quit is cancelled.
			listener.actionPerformed(new ActionEvent(event.getSource(), ActionEvent.ACTION_PERFORMED, "quit"));
			response.cancelQuit();
		});
	}
}
