/*
 * Tests MidiPreferences against its AppPreferences base: an XML export and re-import of one entry,
 * the folder layout under the platform data folder, and locale discovery from res/locales. Each
 * test uses the instance from MidiPreferences.getInstance and writes into its preference node.
 */
package com.solvato.app;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evsatix.paths.AppDataLocator;
import com.solvato.midisimulator.prefs.MidiPreferences;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class AppPreferencesTest
{
	private final MidiPreferences prefs = MidiPreferences.getInstance();

	@Test
	void exportWritesTheNodeAndImportBringsItBack(@TempDir File dir) throws Exception
	{
		File file = new File(dir, "prefs.xml");
		// Data 1 holds text, here the range 36-38, and the export writes it under the key
		// midi.out.data1.
		prefs.setMidiOutData1("36-38");
		prefs.exportPreferences(file);
		assertTrue(Files.readString(file.toPath()).contains("<entry key=\"midi.out.data1\" value=\"36-38\"/>"));

		// The value is overwritten before the import, so the last assertion proves it came back
		// from the file and not from memory.
		prefs.setMidiOutData1("12");
		prefs.importPreferences(file);
		assertEquals("36-38", prefs.getMidiOutData1());
	}

	@Test
	void directoriesLieInAFolderNamedAfterTheApp()
	{
		File app = new File(AppDataLocator.getDataFolder(), "MidiSimulator");
		assertEquals(app, prefs.getAppPreferencesDirectory());
		assertEquals(new File(app, "data"), prefs.getAppDataDirectory());
		File logs = new File(prefs.getAppLogfilesDirectory());
		assertEquals(new File(app, "logfiles"), logs);
		// The logfiles folder must exist once its path has been asked for.
		assertTrue(logs.isDirectory());
		assertEquals(logs.getPath(), prefs.getLogfilesDirectory());
		assertEquals(app.getPath(), prefs.getLicenceKeyDirectory());
		assertTrue(new File(prefs.getLicenceKeyDirectory()).isDirectory());
	}

	@Test
	void localeFilesAreReadButMidiPreferencesSupportsNone() throws Exception
	{
		// The path is relative to the working directory; the finally block deletes the file but
		// not the folders made here.
		File locales = new File("res/locales");
		locales.mkdirs();
		File german = new File(locales, "i18n_de.xml");
		Files.writeString(german.toPath(), "<i18n/>");
		try {
			// MidiPreferences rejects this locale file, so nothing is listed even with i18n_de.xml
			// present.
			assertEquals(0, prefs.getAvailableLocales().size());
			// Anonymous subclass whose isLocaleSupported accepts every URL; it reuses the
			// simulator's user preferences node and leaves the other members empty.
			AppPreferences supportsAll = new AppPreferences() {
				public java.util.prefs.Preferences getAppPreferences() { return prefs.getUserPrefs(); }
				protected int getKeyCount() { return 0; }
				protected void createDefaultPreferences() {}
				public String getAppVersion() { return "1"; }
				public String getAppName() { return "Any"; }
				public String getAppWebsite() { return ""; }
				protected boolean isLocaleSupported(java.net.URL url) { return true; }
				public void preferenceChange(java.util.prefs.PreferenceChangeEvent evt) {}
			};
			assertEquals("[Deutsch]", supportsAll.getAvailableLocales().toString());
		} finally {
			german.delete();
		}
	}
}
