/*
 * Stand-in for MRJ Adapter's net.roydesign.io.SpecialFolder, which no registry serves here. Only
 * the member AppDataLocator calls (on macOS only): the user's Library/Preferences folder.
 */
package net.roydesign.io;

import java.io.File;

public class SpecialFolder
{
	public static File getPreferencesFolder()
	{
		return new File(System.getProperty("user.home"), "Library/Preferences");
	}
}
