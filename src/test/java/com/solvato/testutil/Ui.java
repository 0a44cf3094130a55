/*
 * Test helpers. onEdt and run block until their code has run on the Swing event thread; waitFor
 * polls a condition there every 50 ms for up to 20 s; find and button walk the component tree
 * depth first; frame waits for a matching showing frame; runJava starts a child JVM and returns
 * its output.
 */
package com.solvato.testutil;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.swing.AbstractButton;
import javax.swing.SwingUtilities;

/** Helpers of the tests: the event thread, the component tree and child JVMs. */
public final class Ui
{
	public static <T> T onEdt(Callable<T> call) throws Exception
	{
		AtomicReference<T> result = new AtomicReference<>();
		SwingUtilities.invokeAndWait(() -> {
			try {
				// Checked exceptions are wrapped, and invokeAndWait then raises them in the caller
				// as InvocationTargetException.
				result.set(call.call());
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		return result.get();
	}

	public static void run(Runnable task) throws Exception
	{
		SwingUtilities.invokeAndWait(task);
	}

	/** Polls the condition on the event thread for up to 20 s. */
	public static void waitFor(String what, BooleanSupplier condition) throws Exception
	{
		long end = System.currentTimeMillis() + 20000;
		// The condition is tested before the deadline, so a true result just after 20 s still
		// passes; the time is checked only after a false.
		while (!onEdt(condition::getAsBoolean)) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("timed out waiting for " + what);
			}
			Thread.sleep(50);
		}
	}

	public static <T> List<T> find(Component root, Class<T> type)
	{
		List<T> found = new ArrayList<>();
		// Root first, then the children in order, depth first; tests that take get(0) rely on this
		// order.
		if (type.isInstance(root)) {
			found.add(type.cast(root));
		}
		if (root instanceof Container) {
			for (Component child : ((Container) root).getComponents()) {
				found.addAll(find(child, type));
			}
		}
		return found;
	}

	public static AbstractButton button(Component root, String text)
	{
		// The first button with exactly this text; NoSuchElementException if there is none.
		return find(root, AbstractButton.class).stream().filter(b -> text.equals(b.getText())).findFirst().orElseThrow();
	}

	public static Frame frame(Predicate<Frame> match) throws Exception
	{
		AtomicReference<Frame> frame = new AtomicReference<>();
		waitFor("a frame", () -> {
			for (Frame f : Frame.getFrames()) {
				// Only showing frames count; if several match, the last in getFrames order is
				// kept.
				if (f.isShowing() && match.test(f)) {
					frame.set(f);
				}
			}
			return frame.get() != null;
		});
		return frame.get();
	}

	/** Runs a main class in a child JVM with this JVM's class path and library paths; returns its stdout. */
	public static String runJava(Map<String, String> env, String mainClass) throws Exception
	{
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// The child gets this JVM's class path, library paths, preference root and home folder, so
		// it reads and writes the same preferences; the exports flag opens sun.java2d to the
		// class-path code.
		ProcessBuilder builder = new ProcessBuilder(java, "--add-exports", "java.desktop/sun.java2d=ALL-UNNAMED",
				"-cp", System.getProperty("java.class.path"),
				"-Djava.library.path=" + System.getProperty("java.library.path"),
				"-Djna.library.path=" + System.getProperty("jna.library.path"),
				"-Djava.util.prefs.userRoot=" + System.getProperty("java.util.prefs.userRoot"),
				"-Duser.home=" + System.getProperty("user.home"), mainClass);
		builder.environment().putAll(env);
		File out = File.createTempFile("child", ".out");
		// stderr goes into the same file, so assertions also see exceptions.
		builder.redirectErrorStream(true).redirectOutput(out);
		Process process = builder.start();
		// After 60 s the child is killed and whatever it wrote is returned; no error is raised and
		// the exit code is never checked.
		if (!process.waitFor(60, TimeUnit.SECONDS)) {
			process.destroyForcibly().waitFor();
		}
		// ISO-8859-1 maps every byte to a character, so decoding the output cannot fail.
		return Files.readString(out.toPath(), StandardCharsets.ISO_8859_1);
	}
}
