/*
 * Abstract base for an application's settings: subclasses supply the Preferences node, the name,
 * version, expected key count and the change handler, and this class registers itself as a
 * listener on that node. It derives per-application folders under the platform data folder from
 * AppDataLocator, creating them on demand, exports and imports preferences as XML, and lists
 * locales from i18n XML files. Because the constructor calls createUserPrefs, a subclass's
 * getAppPreferences runs before that subclass's own fields are initialized.
 */
package com.solvato.app;

import com.evsatix.paths.AppDataLocator;
import com.solvato.util.LanguageItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.prefs.BackingStoreException;
import java.util.prefs.InvalidPreferencesFormatException;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.PreferenceChangeListener;
import java.util.prefs.Preferences;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AppPreferences implements PreferenceChangeListener {
	
	protected Preferences preferences;
	
	private Logger logger;
	
	/**
	 * The key count check only logs; a BackingStoreException leaves the count at 0, which also
	 * differs unless getKeyCount returns 0.
	 */
	protected AppPreferences(){
		this.logger = Logger.getLogger(getClass().getName());
		
		//create user prefs
		createUserPrefs();
		
		//check keys
		int currentVersionKeys = 0;
		try {
			currentVersionKeys = preferences.keys().length;
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING, "", e);
		}
		if(currentVersionKeys != this.getKeyCount()){
			logger.info("Different key size...");
		}
		
	}

	/**
	 * Must run before anything that reads preferences, which every other method here assumes is
	 * set.
	 */
	protected void createUserPrefs(){
		preferences = getAppPreferences();
		preferences.addPreferenceChangeListener(this);
	}
	
	public abstract Preferences getAppPreferences();
	
	/**
	 * @return Returns the prefs.
	 */
	public Preferences getUserPrefs() {
		return preferences;
	}
	
	protected abstract int getKeyCount();

	public void addPreferencesChangeListener(final PreferenceChangeListener listener){
		preferences.addPreferenceChangeListener(listener);
	}

	protected abstract void createDefaultPreferences();

	/**
	 * method to export preferences to xml-file
	 * @param file the target file
	 */
	public void exportPreferences(File file) {
		// try-with-resources closes the stream even when exportNode throws; errors are only
		// logged, so callers get no failure signal.
		try (FileOutputStream out = new FileOutputStream(file)) {
			preferences.exportNode(out);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		} catch (BackingStoreException e) {
			logger.log(Level.WARNING, "", e);
		}
	}
	
	/**
	 * Builds <preferences dir>/data without creating it; only the parent is created, through
	 * getAppPreferencesDirectory.
	 */
	public File getAppDataDirectory() {
		return new File(this.getAppUserDirectory().concat(File.separator).concat("data"));
	}

	/**
	 * Resolves <preferences dir>/logfiles, the same path as getLogfilesDirectory, creating it with
	 * any missing parents.
	 */
	public String getAppLogfilesDirectory() {
		String result = this.getAppPreferencesDirectory().getAbsolutePath()+File.separator+"logfiles";
		File f = new File(result);
		if(!f.exists()){
			f.mkdirs();
		}
		return result;
	}

	public String getAppNameAndVersion(){
		return this.getAppName()+" "+this.getAppVersion();
	}
	
	/**
	 * method to get the version of the application
	 * 
	 */
	public abstract String getAppVersion();
	public abstract String getAppName();
	
	/**
	 * With a data folder D and app name Foo this yields D/Foo, created if absent; each call checks
	 * the file system again.
	 */
	public File getAppPreferencesDirectory() {
		File result = new File(AppDataLocator.getDataFolder().getAbsolutePath()
				.concat(File.separator).concat(this.getAppName()));
		if(!result.exists()){
			result.mkdirs();
		}
		return result;
	}
	
	public String getAppUserDirectory() {
		return this.getAppPreferencesDirectory().getAbsolutePath();
	}
	
	public abstract String getAppWebsite();
	
	/**
	 * Method to get all locales that are offered by the program.
	 * This method takes the locales from the xml-files in res/locales
	 * @return vector with locales
	 */
	public Vector getAvailableLocales(){
		// The path is relative to the process's working directory; if it is absent the vector
		// comes back empty.
		Vector result = new Vector(10);
		File directory = new File("res/locales");
		FilenameFilter ff = new FilenameFilter() {
			
			@Override
			public boolean accept(final File dir, final String name) {
				return name.endsWith("xml");
			}
			
		};
		if(directory.exists()){
			File[] files = directory.listFiles(ff);
			// Group 3 is the locale part: i18n_de.xml gives de, while i18n.xml gives the empty
			// string, which maps to English below.
			Pattern p = Pattern.compile("(i18n)(_?)(.*)(.xml)");
			
			for(File f : files){
				Matcher m = p.matcher(f.getName());
				if(m.matches()){
					//get file name
					String localeField = m.group(3);
					LanguageItem li;
					if(localeField.length() <= 0){
						li = new LanguageItem(Locale.ENGLISH);
					}else{
						li = new LanguageItem(new Locale(localeField));
					}
					try {
						// The subclass decides by the file's URL whether a locale is offered; only
						// accepted ones are added.
						if(this.isLocaleSupported(f.toURL())){
							result.add(li);
						}
					} catch (MalformedURLException e) {
						logger.log(Level.WARNING, "Error while reading i18n-file", e);
					}
				}
			}
		}
		return result;
	}
	
	protected abstract boolean isLocaleSupported(URL url);

	/**
	 * Returns the preferences directory itself, which getAppPreferencesDirectory has already
	 * created.
	 */
	public String getLicenceKeyDirectory() {
		String result = this.getAppPreferencesDirectory().getAbsolutePath();
		File f = new File(result);
		if(!f.exists()){
			f.mkdirs();
		}
		return result;
	}

	/**
	 * method to import preferences from xml-file
	 * @param file
	 * @return false when the file could not be read or is no preferences file
	 */
	public boolean importPreferences(File file) {
		// Preferences.importPreferences writes into the nodes named in the XML, not necessarily
		// this instance's node; true means the whole file was read.
		try (FileInputStream in = new FileInputStream(file)) {
			Preferences.importPreferences(in);
			return true;
		} catch (FileNotFoundException e) {
			logger.log(Level.WARNING, "", e);
		} catch (InvalidPreferencesFormatException e1) {
			logger.log(Level.WARNING, "", e1);
		} catch (IOException e) {
			logger.log(Level.WARNING, "", e);
		}
		return false;
	}

	/**
	 * Calls the subclass handler directly with a synthetic event keyed preferences_changed with
	 * value true, as if a preference had been written.
	 */
	public void preferencesChanged(){
		preferenceChange(new PreferenceChangeEvent(preferences, "preferences_changed", "true"));
	}

	public abstract void preferenceChange(PreferenceChangeEvent evt);

	public String getLogfilesDirectory() {
		String result = this.getAppPreferencesDirectory().getAbsolutePath()+File.separator+"logfiles";
		File f = new File(result);
		if(!f.exists()){
			f.mkdirs();
		}
		return result;
	}

}
