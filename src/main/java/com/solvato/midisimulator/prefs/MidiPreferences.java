/*
 * Supplies the MidiSimulator application's identity and its stored MIDI settings through one
 * shared AppPreferences subclass instance. Callers get it from getInstance, which builds it lazily
 * under a lock. They then read or write the device indexes, output channel, controller type, two
 * data values and an output-visibility flag. Each accessor uses the inherited preferences field
 * with a fixed key, and each getter falls back to a default when the key is absent.
 * getAppPreferences places storage under a node of the user preference root.
 */
package com.solvato.midisimulator.prefs;

import com.solvato.app.AppPreferences;

import java.net.URL;
import java.util.prefs.PreferenceChangeEvent;
import java.util.prefs.Preferences;

/**
 * <p>Title:&nbsp;Preferences </p>
 * <p>Description:&nbsp; Preferences handling class: save and get data from system preferences</p>
 *
 */
public class MidiPreferences extends AppPreferences
{
    /**
     * Shared instance, left null until the first getInstance call creates it.
     */
    private static MidiPreferences instance = null;

    /**
     * Method that creates a new <code>Preferences</code> object.
     * <p>Private constructor to prevent instantiation.</p>
     */
    private MidiPreferences()
    {
        super();
    }

    @Override
    protected void createDefaultPreferences() {}

    /**
     * Returns false for every argument, null included, so no locale is reported as supported.
     */
    @Override
    protected boolean isLocaleSupported(URL locale)
    {
        if (locale == null)
        {
            return (false);
        }
        return (false);
    }
    
    public String getCompanyName()
    {
        return("Sample Audio Software");
    }
    @Override
    public String getAppName()
    {
        return("MidiSimulator");
    }

    @Override
    public String getAppVersion()
    {
        return(appVersion);
    }
    
    @Override
    public String getAppWebsite()
    {
        return("http://www.vendor.example");
    }

    @Override
    protected int getKeyCount()
    {
        return(1);
    }
    
    /**
     * Get instance of preferences
     *
     * @return <code>Preferences</code> The instance of preferences
     */
    public static synchronized MidiPreferences getInstance()
    {
        // The check and the creation both run under the method's synchronized lock, so concurrent
        // first calls still produce a single instance.
        if (instance == null)
        {
            instance = new MidiPreferences();
        }
        return (instance);
    }
    @Override
    public void preferenceChange(PreferenceChangeEvent evt) {}

    @Override
    public Preferences getAppPreferences()
    {
        // Each call looks up this absolute path from the user root, and the Preferences API
        // creates the node if it does not exist yet.
        return(Preferences.userRoot().node("/com/solvato/midisimulator"));
    }

    private void init()
    {
    }

    public void setMidiDevicesOutIndex(int i)
    {
        // Stored as an int index; getMidiDevicesOutIndex returns 0 while nothing has been stored.
        preferences.putInt("midi.devices.outindex", i);
    }
    public void setMidiDevicesInIndex(int i)
    {
        preferences.putInt("midi.devices.inindex", i);
    }
    public int getMidiDevicesOutIndex()
    {
        return(preferences.getInt("midi.devices.outindex", 0));
    }
    public int getMidiDevicesInIndex()
    {
        return(preferences.getInt("midi.devices.inindex", 0));
    }
    
    public void setMidiOutChannel(int i)
    {
        preferences.putInt("midi.out.channel", i);
    }
    public void setMidiOutCType(int i)
    {
        preferences.putInt("midi.out.controllertype", i);
    }
    /**
     * The data values are stored as strings rather than ints, so the getters below return the
     * saved text unparsed, or a fixed default string when the key is absent.
     */
    public void setMidiOutData1(String i)
    {
        preferences.put("midi.out.data1", i);
    }
    public void setMidiOutData2(String i)
    {
        preferences.put("midi.out.data2", i);
    }
    public int getMidiOutChannel()
    {
        return(preferences.getInt("midi.out.channel", 0));
    }
    public int getMidiOutCType()
    {
        return(preferences.getInt("midi.out.controllertype", 0));
    }
    public String getMidiOutData1()
    {
        return(preferences.get("midi.out.data1", "74"));
    }
    public String getMidiOutData2()
    {
        return(preferences.get("midi.out.data2", "39"));
    }

    public boolean isShowOutput()
    {
        // Output is shown by default until a value has been saved.
        return(preferences.getBoolean("show_output", true));
    }
    public void setShowOutput(boolean show)
    {
        preferences.putBoolean("show_output", show);
    }
    
    public String getAppCast()
    {
        return(appCastUrl);
    }

    /**
     * Returned as-is by getAppVersion and getAppCast; this class never reassigns them.
     */
    private String appVersion = "1.5.0";
    private String appCastUrl = "http://updates.vendor.example/app/MidiSimulator/appcast.php";
}
