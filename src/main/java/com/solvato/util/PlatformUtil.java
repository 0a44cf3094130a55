package com.solvato.util;

public final class PlatformUtil
{
    /**
     * Not read by either method here; each check reads the system property again.
     */
    private static Integer cachedValue = null;

    /**
     * Check if the actual os is a windows family os.
     *
     * @return <code>true</code> if the actual os is that one.
     */
    static public boolean isWindows()
    {
        // Throws NullPointerException if "os.name" is not set. Lowercasing makes the prefix match
        // case insensitive.
        final String operatingSystem = System.getProperty("os.name").toLowerCase();
        final boolean result = operatingSystem.startsWith("win");
        return (result);
    }

    /**
     * Check if the actual os is a mac os family os.
     *
     * @return <code>true</code> if the actual os is that one.
     */
    static public boolean isMacOs()
    {
        final String operatingSystem = System.getProperty("os.name").toLowerCase();
        boolean result = operatingSystem.startsWith("mac");
        // Also counts Darwin based names as Mac OS.
        result |= operatingSystem.startsWith("darwin");
        return(result);
    }
}
