/*
 * Enum of Windows shell folder identifiers, each holding the numeric code that AppDataLocator
 * passes to Shell32Util.getFolderPath to resolve a folder.
 */
package com.evsatix.paths.shell;

public enum ShellFolder {
	
	CSIDL_APPDATA(26, "  Application Data"),
	CSIDL_CDBURN_AREA(59,"CD Burning"),
	CSIDL_PROGRAM_FILES(38,"Program Files"),
	CSIDL_MYMUSIC(13, "My Music"),
	CSIDL_MYPICTURES(39,"My Pictures"),
	CSIDL_PERSONAL(5, "My Documents"),
	CSIDL_DESKTOPDIRECTORY(16, "Desktop");
	

	// CSIDL value passed to the Windows shell
	public int code;
	ShellFolder(int code, String displayName){
		this.code = code;
	}
}
