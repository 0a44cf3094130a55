package com.solvato.midisimulator.main;

import static org.junit.jupiter.api.Assertions.assertTrue;

import com.solvato.jsparkle.JWinSparkle;
import com.solvato.testutil.Ui;

import java.util.Map;

import org.junit.jupiter.api.Test;

class UpdateCheckThreadTest
{
	/** Builds the simulator, then runs its update check as on Windows. */
	public static final class WindowsChild
	{
		public static void main(String[] args) throws Exception
		{
			// Built on the event thread, while os.name still holds the real value.
			MidiSimulator simulator = Ui.onEdt(MidiSimulator::new);
			// JNA reads os.name once, when it loads; it must see this machine's
			Class.forName(JWinSparkle.class.getName());
			System.setProperty("os.name", "Windows 10");
			// Created after os.name is changed, so it takes the Windows branch.
			UpdateCheckThread thread = new UpdateCheckThread(simulator);
			thread.start();
			// Joined, so the check finishes before the JVM exits.
			thread.join();
			System.exit(0);
		}
	}

	@Test
	void onWindowsTheSimulatorsDetailsReachWinSparkle() throws Exception
	{
		String out = Ui.runJava(Map.of(), WindowsChild.class.getName());
		// Company, name, version and appcast URL all come from the simulator's side.
		assertTrue(out.contains("WinSparkle init: Sample Audio Software, MidiSimulator 1.5.0 against "
				+ "http://updates.vendor.example/app/MidiSimulator/appcast.php"), out);
	}

	@Test
	void elsewhereItEndsAtOnce()
	{
		// With no simulator, the Windows branch would throw.
		new UpdateCheckThread(null).run();
	}
}
