/*
 * Checks three helpers against system properties: the data folder, kept after its first lookup,
 * the locale wrapper LanguageItem, and the OS tests of PlatformUtil, whose answers follow changes
 * to os.name. Each test that changes a property puts it back in a finally block.
 */
package com.solvato.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evsatix.paths.AppDataLocator;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.junit.jupiter.api.Test;

class PathsAndUtilTest
{
	@Test
	void dataFolderOffMacAndWindowsIsUserHomeAndStaysCached()
	{
		String home = System.getProperty("user.home");
		assertEquals(new File(home), AppDataLocator.getDataFolder());
		try {
			System.setProperty("user.home", System.getProperty("java.io.tmpdir"));
			// The folder still matches the old home after user.home changes, so the first lookup
			// is kept.
			assertEquals(new File(home), AppDataLocator.getDataFolder());
		} finally {
			System.setProperty("user.home", home);
		}
	}

	@Test
	void languageItemIsNamedInItsOwnLanguageAndEqualByLanguage()
	{
		LanguageItem german = new LanguageItem(Locale.GERMANY);
		assertEquals("Deutsch", german.toString());
		// Equality and hash go by language alone, so German for Austria matches German for
		// Germany, and the set keeps one.
		assertEquals(german, new LanguageItem(new Locale("de", "AT")));
		assertEquals(1, new HashSet<>(List.of(german, new LanguageItem(new Locale("de", "AT")))).size());
		assertTrue(german.equals(Locale.GERMAN));
		assertFalse(german.equals(Locale.FRENCH));
		assertNotEquals(german, new LanguageItem(Locale.ENGLISH));
	}

	@Test
	void platformUtilReadsOsName()
	{
		String saved = System.getProperty("os.name");
		// The machine running the tests is expected to be neither Windows nor macOS.
		assertFalse(PlatformUtil.isWindows());
		assertFalse(PlatformUtil.isMacOs());
		try {
			System.setProperty("os.name", "Windows 10");
			assertTrue(PlatformUtil.isWindows());
			assertFalse(PlatformUtil.isMacOs());
			System.setProperty("os.name", "Mac OS X");
			assertTrue(PlatformUtil.isMacOs());
			System.setProperty("os.name", "Darwin");
			assertTrue(PlatformUtil.isMacOs());
			assertFalse(PlatformUtil.isWindows());
		} finally {
			System.setProperty("os.name", saved);
		}
	}
}
