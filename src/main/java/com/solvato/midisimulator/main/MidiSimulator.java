/*
 * Builds a Swing window for sending hand-made MIDI short messages and for listing incoming ones.
 * The constructor lays out a toolbar of input and output port combos, a MIDI OUT form, a MIDI IN
 * monitor and a bottom bar. It then shows the frame and starts a background device query, handing
 * it a startup runnable. openSelectedPorts applies the port selections and registers this object
 * as observer of a NullReceiver, so each incoming message reaches update, where it is formatted
 * and put at the top of the monitor. Form values and port indexes are stored in the
 * MidiPreferences singleton by savePreferences and read back by loadPreferences, which also
 * reopens the ports.
 */
package com.solvato.midisimulator.main;

import ch.randelshofer.quaqua.QuaquaManager;

import com.explodingpixels.macwidgets.BottomBar;
import com.explodingpixels.macwidgets.BottomBarSize;
import com.explodingpixels.macwidgets.MacUtils;
import com.explodingpixels.macwidgets.MacWidgetFactory;
import com.explodingpixels.macwidgets.UnifiedToolBar;
import com.solvato.midisimulator.prefs.MidiPreferences;
import com.solvato.overlay.ConnectingOverlay;
import com.solvato.overlay.LayeredContainer;
import com.solvato.ui.search.AppFrame;
import com.solvato.ui.search.ClearableTextField;
import com.solvato.ui.search.PlainButton;
import com.solvato.ui.search.StyledCheckBox;
import com.solvato.ui.search.StyledComboBox;
import com.solvato.ui.search.StyledLabel;
import com.solvato.ui.search.StyledTextArea;
import com.solvato.ui.search.TitledBorders;
import com.solvato.util.PlatformUtil;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.HashSet;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.sound.midi.ShortMessage;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.SwingWorker;
import javax.swing.UIManager;
import javax.swing.WindowConstants;
import javax.swing.plaf.FontUIResource;

import net.miginfocom.swing.MigLayout;
import net.roydesign.mac.MRJAdapter;

import org.jdesktop.swingx.JXPanel;

/**
 * A simple MIDI message simulator for playing MIDI events by hand and viewing incoming midi events.
 */
public class MidiSimulator extends LayeredContainer implements Observer {

	private AppFrame mainFrame;
	private ClearableTextField data2Field;
	private StyledComboBox controllerTypeCombo;
	private ClearableTextField channelField;
	private ClearableTextField data1Field;
	/**
	 * The port combos hold DeviceItem entries; openSelectedPorts casts their selections to
	 * DeviceItem.
	 */
	StyledComboBox outPortCombo;
	StyledComboBox inPortCombo;

	private StyledTextArea monitorArea;
	/**
	 * Running number printed as #n# in the monitor; it grows only for messages that are actually
	 * shown and returns to 0 in clearMonitor.
	 */
	private int eventCount;

	private Logger logger;
	MidiPreferences prefs;
	/**
	 * Timestamp of the previous incoming message; -1 means none has arrived yet, and update then
	 * takes the first message's own timestamp, so the first gap is 0.
	 */
	private long lastTimestamp;
	/**
	 * When unchecked, update still advances lastTimestamp but neither counts nor shows messages.
	 */
	StyledCheckBox showOutputCheckBox;
	private JXPanel contentPanel;

	public MidiSimulator() {
        logger = Logger.getLogger(getClass().getName());
		eventCount = 0;
		lastTimestamp=-1;
		prefs = MidiPreferences.getInstance();

		mainFrame = new AppFrame();
		mainFrame.setTitle(prefs.getAppNameAndVersion());
		// Closing the window does nothing by itself; the WindowCloseAdapter added below handles
		// the close.
		mainFrame.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
		mainFrame.setBounds(50,50, 800,600);
		mainFrame.getContentPane().add(getLayer());
		mainFrame.setLocationRelativeTo(null);
		mainFrame.addWindowListener(new WindowCloseAdapter(this));

		// Toolbar
		setLayout(new MigLayout("flowy", "[fill,grow]", "[grow]"));
		final UnifiedToolBar toolBar = new UnifiedToolBar();
        toolBar.installWindowDraggerOnWindow(mainFrame);
		inPortCombo = new StyledComboBox();
		// A minimum width of 10 lets the combo shrink when the window narrows instead of holding
		// the toolbar at the width of its longest entry.
		inPortCombo.setMinimumSize(new Dimension(10,-1));

		outPortCombo = new StyledComboBox();
		outPortCombo.setMinimumSize(new Dimension(10,-1));

		PlainButton applyButton = new PlainButton("Apply");
		applyButton.setOpaque(false);
		applyButton.addActionListener(new ApplyActionListener(this));

		PlainButton refreshButton = new PlainButton("Refresh");
		refreshButton.setOpaque(false);
		refreshButton.addActionListener(new RefreshActionListener(this));

		final JComponent toolBarComponent = toolBar.getComponent();
        // Push on both ends centres the six cells, and 10:: puts a minimum gap of 10 before each
        // label and control pair after the first.
        toolBarComponent.setLayout(new MigLayout("ins 0, flowx", "push[][]10::[][]10::[][]push", "[]"));

		toolBarComponent.add(MacWidgetFactory.createEmphasizedLabel("IN-Port:"), "cell 0 0");
		toolBarComponent.add(inPortCombo, "cell 1 0");
		toolBarComponent.add(MacWidgetFactory.createEmphasizedLabel("OUT-Port:"), "cell 2 0");
		toolBarComponent.add(outPortCombo, "cell 3 0");
		toolBarComponent.add(applyButton, "cell 4 0");
		toolBarComponent.add(refreshButton, "cell 5 0");

		// On macOS the toolbar is docked 20 pixels lower than on other platforms.
		if (PlatformUtil.isMacOs()) {
			add(toolBarComponent, "dock north, gaptop 20, growy 0");
		} else {
			add(toolBarComponent, "dock north, gaptop 0, growy 0");
		}

		// -----------------------------------------------------------------------

		contentPanel = new JXPanel(new MigLayout("flowy", "[grow]", "[][grow]"));
		contentPanel.setBackground(panelBackground());
		contentPanel.setOpaque(true);
		add(contentPanel, "grow");

		// The MIDI OUT form is added to contentPanel before the monitor, so in this flowy layout
		// it sits above it; contentPanel must exist before this call.
		buildOutputPanel();

		monitorArea = new StyledTextArea();
		monitorArea.setAutoscrolls(true);

		JPanel monitorPanel = new JPanel(new MigLayout("flowx, fill", "[][]", "[grow]"));
		monitorPanel.setBorder(TitledBorders.createBorder("MIDI IN", monitorPanel));
		monitorPanel.setBackground(panelBackground());
		monitorPanel.add(new JScrollPane(monitorArea), "span 2 0, grow");
		contentPanel.add(monitorPanel, "grow");


		// -----------------------------------------------------------------------

		BottomBar bottomBar = new BottomBar(BottomBarSize.SMALL);
		add(bottomBar.getComponent(), "growx, dock south");

		showOutputCheckBox = new StyledCheckBox("Show MIDI IN");
        showOutputCheckBox.setOpaque(false);
		// Starts checked; loadPreferences later replaces this with the saved value.
		showOutputCheckBox.setSelected(true);
		showOutputCheckBox.addItemListener(new ShowOutputItemListener(this));

        PlainButton clearButton = new PlainButton("Clear");
        clearButton.setOpaque(false);
        clearButton.addActionListener(new ClearActionListener(this));

		bottomBar.addComponentToLeft(showOutputCheckBox);
		bottomBar.addComponentToRight(clearButton);

		if (PlatformUtil.isMacOs()) {
			MacUtils.makeWindowLeopardStyle(mainFrame.getRootPane());
			// Quit requests from the macOS application menu are routed to a CloseActionListener.
			MRJAdapter.addQuitApplicationListener(new CloseActionListener(this));
		}


		// The frame is shown first, so the connecting overlay set by startDeviceQuery appears in a
		// visible window while the worker runs.
		mainFrame.setVisible(true);

		// The StartupRunnable is handed to the device worker rather than run here, so startup work
		// waits for the device query.
		Runnable initReceiverRunner = new StartupRunnable(this);
		startDeviceQuery(initReceiverRunner);
	}


    /**
     * Writes the MIDI OUT form, the toolbar port selections and the checkbox into the preferences.
     * Ports are stored by combo index, so a restored index selects whatever device sits at that
     * position after the next device query.
     */
    public final void savePreferences() {
		// A channel that is no number is saved as 0, so the preferences after it are still written.
		prefs.setMidiOutChannel(parseNumber(channelField.getText()));
		prefs.setMidiOutCType(controllerTypeCombo.getSelectedIndex());
		// Data 1 is stored as raw text, so a range such as 36-40 survives a restart.
		prefs.setMidiOutData1(data1Field.getText());
		prefs.setMidiOutData2(data2Field.getText());

		prefs.setMidiDevicesInIndex(inPortCombo.getSelectedIndex());
		prefs.setMidiDevicesOutIndex(outPortCombo.getSelectedIndex());
		prefs.setShowOutput(showOutputCheckBox.isSelected());
	}

	/**
	 * Shows a connecting overlay over this container and runs a DeviceLoadWorker with the given
	 * runnables. The overlay is set before execute, so it is already up when the worker starts.
	 */
	void startDeviceQuery(Runnable... initReceiverRunner) {
		PlainButton button = new PlainButton("Ok");
        button.setOpaque(false);
		button.addActionListener(new HideOverlayActionListener(this));

		final ConnectingOverlay connectingOverlay = new ConnectingOverlay(this);
		connectingOverlay.showMessage("Querying Midi Devices...");

		SwingWorker deviceLoadWorker = new DeviceLoadWorker(this, initReceiverRunner);

		setOverlay(true, connectingOverlay);
		deviceLoadWorker.execute();
	}


	/**
	 * Connects the selected ports through MidiManager. A null selection, as with an empty combo,
	 * skips that side. Each call installs a new NullReceiver observed by this object, which is how
	 * incoming messages reach update.
	 */
	public final void openSelectedPorts() {
		DeviceItem idevItem = (DeviceItem) inPortCombo.getSelectedItem();
		DeviceItem odevItem = (DeviceItem) outPortCombo.getSelectedItem();

		if (idevItem != null) {
			// connect input device
			MidiManager.getInstance().setInputDevice(idevItem.getDevice());
		}

		// The receiver is set after the input device and before the output device; its observer
		// registration must happen before it is installed so no message is missed.
		NullReceiver dump = new NullReceiver();
		dump.addObserver(this);

		MidiManager.getInstance().setReceiver(dump);

		if (odevItem != null) {
			// connect output device
			MidiManager.getInstance().setOutputDevice(odevItem.getDevice());
		}
	}




	/**
	 * Builds the MIDI OUT form: a row of labels, then a row with channel, message type, Data 1 and
	 * Data 2 inputs and a Send button, each text field having its own key handler. The type combo
	 * lists every MessageType value in declaration order, so the type index kept in preferences
	 * depends on that order.
	 */
	private void buildOutputPanel() {

		StyledLabel channelLabel = new StyledLabel("Channel");
		StyledLabel controllerTypeLabel = new StyledLabel("Controller Type");
		StyledLabel data1Label = new StyledLabel("Data 1");
		StyledLabel data2Label = new StyledLabel("Data 2");

		channelField = new ClearableTextField(2);
		channelField.addKeyListener(new EnterKeyAdapter(this));

		controllerTypeCombo = new StyledComboBox();
		for (MessageType type : MessageType.values()) {
			controllerTypeCombo.addItem(type);
		}

		data1Field = new ClearableTextField(3);
		data1Field.addKeyListener(new Data1EnterKeyAdapter(this));

		data2Field = new ClearableTextField(3);
		data2Field.addKeyListener(new Data2EnterKeyAdapter(this));

		PlainButton sendButton = new PlainButton("Send");
		sendButton.setOpaque(false);
		sendButton.addActionListener(new SendActionListener(this));

		JXPanel dataPanel = new JXPanel(new MigLayout("flowx", "push[]10::[]10::[]10::[]10::[]push", "[]"));
		dataPanel.setBackground(panelBackground());
		dataPanel.setBorder(TitledBorders.createBorder("MIDI OUT", dataPanel));

		dataPanel.add(channelLabel, "");
		dataPanel.add(controllerTypeLabel, "");
		dataPanel.add(data1Label, "");
		dataPanel.add(data2Label, "");
		// newline starts the second row, placing each input under its label.
		dataPanel.add(channelField, "newline");
		dataPanel.add(controllerTypeCombo, "");
		dataPanel.add(data1Field, "");
		dataPanel.add(data2Field, "");
		dataPanel.add(sendButton, "");

		contentPanel.add(dataPanel, "grow");
	}

    /**
     * Copies the look-and-feel panel colour into a new opaque Color built from its RGB value;
     * Panel.background must be defined, or getRGB is called on null.
     */
    private static Color panelBackground() {
        final Color base = UIManager.getColor("Panel.background");
        return new Color(base.getRGB());
    }

	/**
	 * Sends one message per Data 1 value to MidiManager. The channel text must be plain decimal,
	 * since it is read with Integer.valueOf rather than parseNumber; Data 1 and Data 2 accept
	 * decimal or 0x hex. Data 1 may be a range: for 36-40 the loop sends five messages, data1 36
	 * to 40, with the same status and data2.
	 */
	public final void sendMessage() {
		int channel = Integer.valueOf(channelField.getText());

		MessageType type = (MessageType) controllerTypeCombo.getSelectedItem();

		String data1 = data1Field.getText();
		int value = parseNumber(data2Field.getText());

		int data1Lo=0;
		int data1Hi = 0;
		// A dash only counts as a range separator after the first character, so the low end is the
		// text before it and the high end the text after it.
		int pos = data1.indexOf('-');
		if (pos >0) {
			data1Lo = parseNumber(data1.substring(0, pos));
			data1Hi = parseNumber(data1.substring(pos + 1));
		} else {
			data1Lo = parseNumber(data1);
		}
		// Clamps the upper bound: for 40-36 hi becomes 40 and only data1 40 is sent; with no dash
		// hi starts at 0, so it becomes lo and one message is sent.
		data1Hi = Math.max(data1Lo, data1Hi);

		System.out.println("data2 = "+value);
		System.out.println("data1 = "+data1Lo);

		TimedShortMessage message;
		// One message built from the channel and the type's status byte is reused for every send;
		// only data1 changes inside the loop.
		message = new TimedShortMessage(channel, type.status);
		message.setData2(value);

		for (int i=data1Lo; i<=data1Hi; i++) {
			message.setData1(i);
			MidiManager.getInstance().sendMessage(message);
		}
	}

	/**
	 * Parses decimal or hexadecimal text: it trims and lowercases, and if 0x appears it drops the
	 * first two characters and uses radix 16, so " 0x7F " gives 127 and "100" gives 100. Text that
	 * does not parse, including an empty field, is logged as a warning and yields 0 instead of
	 * throwing.
	 */
	private int parseNumber(String data) {
		data = data.trim().toLowerCase();
		int value;
		int radix = 10;
		if (data.indexOf("0x") >= 0) {
			data = data.substring(2);
			radix = 16;
		}
		try {
			value = Integer.valueOf(data, radix);
		} catch (NumberFormatException ex) {
			logger.log(Level.WARNING, "", ex);
			value = 0;
		}
		return value;
	}

	/**
	 * Empties the monitor and restarts numbering, so the next shown message is #1#; lastTimestamp
	 * is kept.
	 */
	public final void clearMonitor() {
		eventCount = 0;
		monitorArea.setText("");
	}

	/**
	 * Fills the form, port selections and checkbox from the preferences, then opens the selected
	 * ports so the connected devices match the restored selection. Data 1 comes back as the stored
	 * text, keeping any range.
	 */
	public final void loadPreferences() {

		channelField.setText(String.valueOf(prefs.getMidiOutChannel()));
		controllerTypeCombo.setSelectedIndex(prefs.getMidiOutCType());
		data1Field.setText(String.valueOf(prefs.getMidiOutData1()));
		data2Field.setText(String.valueOf(prefs.getMidiOutData2()));

		inPortCombo.setSelectedIndex(prefs.getMidiDevicesInIndex());
		outPortCombo.setSelectedIndex(prefs.getMidiDevicesOutIndex());
		showOutputCheckBox.setSelected(prefs.isShowOutput());

		openSelectedPorts();
	}

	/**
	 * Observer callback for the NullReceiver registered in openSelectedPorts; arg must be a
	 * TimedShortMessage or the cast throws. Each call advances lastTimestamp. When the checkbox is
	 * selected, the message becomes one line of counter, timestamp, channel and a description
	 * chosen by message kind, placed in front of the existing text so the newest message is on
	 * top.
	 */
	public void update(Observable o, Object arg) {
		TimedShortMessage msg = (TimedShortMessage) arg;
		if (lastTimestamp == -1) lastTimestamp = msg.getTimestamp();

		double microseconds = msg.getTimestamp()-lastTimestamp;
		lastTimestamp = msg.getTimestamp();
		if (showOutputCheckBox.isSelected()) {
			eventCount++;

			String line = String.format("#%d# \t[%d] \tCH:%d", eventCount, msg.getTimestamp(), msg.getChannel());

			line = line + "\t";
			// Masking with 0xf0 keeps the upper four bits of the status, so a status of 0x93
			// selects the NOTE_ON case (0x90).
			switch (msg.getCommand()&0xf0) {
				case ShortMessage.NOTE_OFF:
					line = line + String.format("Note Off (%3d) \t%3d \t%3d", msg.getCommand(), msg.getData1(), msg.getData2());
					break;
				case ShortMessage.NOTE_ON:

					// Channel index 9 is treated as the drum channel, as in General MIDI, so the
					// note number is named as a drum; keys outside 35 to 81 print as unknown drum.
					if (msg.getChannel()==9) {
						// drums
						String drumName;
						switch (msg.getData1()) {
							case 35: drumName = "Acoustic Bass Drum"; break;
							case 36: drumName = "Bass Drum 1"; break;
							case 37: drumName = "Side Stick"; break;
							case 38: drumName = "Acoustic Snare"; break;
							case 39: drumName = "Hand Clap"; break;
							case 40: drumName = "Electric Snare"; break;
							case 41: drumName = "Low Floor Tom"; break;
							case 42: drumName = "Closed Hi-Hat"; break;
							case 43: drumName = "High Floor Tom"; break;
							case 44: drumName = "Pedal Hi-Hat"; break;
							case 45: drumName = "Low Tom"; break;
							case 46: drumName = "Open Hi-Hat"; break;
							case 47: drumName = "Low-Mid Tom"; break;
							case 48: drumName = "Hi-Mid Tom"; break;
							case 49: drumName = "Crash Cymbal 1"; break;
							case 50: drumName = "High Tom"; break;
							case 51: drumName = "Ride Cymbal 1"; break;
							case 52: drumName = "Chinese Cymbal"; break;
							case 53: drumName = "Ride Bell"; break;
							case 54: drumName = "Tambourine"; break;
							case 55: drumName = "Splash Cymbal"; break;
							case 56: drumName = "Cowbell"; break;
							case 57: drumName = "Crash Cymbal 2"; break;
							case 58: drumName = "Vibraslap"; break;
							case 59: drumName = "Ride Cymbal 2"; break;
							case 60: drumName = "Hi Bongo"; break;
							case 61: drumName = "Low Bongo"; break;
							case 62: drumName = "Mute Hi Conga"; break;
							case 63: drumName = "Open Hi Conga"; break;
							case 64: drumName = "Low Conga"; break;
							case 65: drumName = "High Timbale"; break;
							case 66: drumName = "Low Timbale"; break;
							case 67: drumName = "High Agogo"; break;
							case 68: drumName = "Low Agogo"; break;
							case 69: drumName = "Cabasa"; break;
							case 70: drumName = "Maracas"; break;
							case 71: drumName = "Short Whistle"; break;
							case 72: drumName = "Long Whistle"; break;
							case 73: drumName = "Short Guiro"; break;
							case 74: drumName = "Long Guiro"; break;
							case 75: drumName = "Claves"; break;
							case 76: drumName = "Hi Wood Block"; break;
							case 77: drumName = "Low Wood Block"; break;
							case 78: drumName = "Mute Cuica"; break;
							case 79: drumName = "Open Cuica"; break;
							case 80: drumName = "Mute Triangle"; break;
							case 81: drumName = "Open Triangle"; break;
							default:
								drumName = "unknown drum";
						}
						line = line + String.format("Note On (%3d) \t%3d (%-26s\t%3d)", msg.getCommand(), msg.getData1(), drumName, msg.getData2());
					} else if (msg.getData2()==0) {
						line = line + String.format("Note On (%3d) \t%3d \t%3d = off", msg.getCommand(), msg.getData1(), msg.getData2());
					} else
						line = line + String.format("Note On (%3d) \t%3d \t%3d", msg.getCommand(), msg.getData1(), msg.getData2());
					break;
				case ShortMessage.CONTROL_CHANGE:
					String ctrlName = "?";
					switch (msg.getData1()) {
						case 0x00: ctrlName = "Bank Select MSB"; break;
						case 0x01: ctrlName = "Modulation MSB"; break;
						case 0x02: ctrlName = "Breath Controller MSB"; break;
						case 0x04: ctrlName = "Foot Pedal MSB"; break;
						case 0x05: ctrlName = "Portamento Time MSB"; break;
						case 0x06: ctrlName = "DataEntry MSB"; break;
						case 0x07: ctrlName = "Volume MSB"; break;
						case 0x08: ctrlName = "Balance MSB"; break;
						case 0x0a: ctrlName = "Panpot MSB"; break;
						case 0x0b: ctrlName = "Expression MSB"; break;
						case 0x10: ctrlName = "General Purpose 1 MSB"; break;
						case 0x11: ctrlName = "General Purpose 2 MSB"; break;
						case 0x12: ctrlName = "General Purpose 3 MSB"; break;
						case 0x13: ctrlName = "General Purpose 4 MSB"; break;
						case 0x20: ctrlName = "Bank Select LSB"; break;
						case 0x21: ctrlName = "Modulation LSB"; break;
						case 0x22: ctrlName = "Breath Controller LSB"; break;
						case 0x24: ctrlName = "Foot Pedal LSB"; break;
						case 0x25: ctrlName = "Portamento Time LSB"; break;
						case 0x26: ctrlName = "DataEntry LSB"; break;
						case 0x27: ctrlName = "Volume LSB"; break;
						case 0x28: ctrlName = "Balance LSB"; break;
						case 0x2a: ctrlName = "Panpot LSB"; break;
						case 0x2b: ctrlName = "Expression LSB"; break;
						case 0x30: ctrlName = "General Purpose 1 LSB"; break;
						case 0x31: ctrlName = "General Purpose 2 LSB"; break;
						case 0x32: ctrlName = "General Purpose 3 LSB"; break;
						case 0x33: ctrlName = "General Purpose 4 LSB"; break;
						case 0x40: ctrlName = "Sustain Pedal/Damper"; break;
						case 0x41: ctrlName = "Portamento"; break;
						case 0x42: ctrlName = "Sustenuto"; break;
						case 0x43: ctrlName = "Soft Pedal"; break;
						case 0x45: ctrlName = "Hold 2"; break;
						case 0x47: ctrlName = "Harmonic Content/XG"; break;
						case 0x48: ctrlName = "Release Time/XG"; break;
						case 0x49: ctrlName = "Attack Time/XG"; break;
						case 0x4a: ctrlName = "Brightness/XG"; break;
						case 0x50: ctrlName = "General Purp 5"; break;
						case 0x51: ctrlName = "General Purp 6"; break;
						case 0x52: ctrlName = "General Purp 7"; break;
						case 0x53: ctrlName = "General Purp 8"; break;
						case 0x5b: ctrlName = "External Effects Depth"; break;
						case 0x5c: ctrlName = "Tremolo Depth"; break;
						case 0x5d: ctrlName = "Chorus Depth"; break;
						case 0x5e: ctrlName = "Celeste Depth"; break;
						case 0x5f: ctrlName = "Phaser Depth"; break;
						case 0x60: ctrlName = "Data Increment"; break;
						case 0x61: ctrlName = "Data Decrement"; break;
						case 0x62: ctrlName = "Non Registered Parameter LSB"; break;
						case 0x63: ctrlName = "Non Registered Parameter MSB"; break;
						case 0x64: ctrlName = "Registered Parameter LSB"; break;
						case 0x65: ctrlName = "Registered Parameter MSB"; break;
						case 0x79: ctrlName = "Reset All Controllers"; break;
                        case 0x7a: ctrlName = "Local Control off"; break;
                        case 0x7b: ctrlName = "All Notes off"; break;
                        case 0x7c: ctrlName = "Omni Mode off"; break;
                        case 0x7d: ctrlName = "Omni Mode on"; break;
						case 0x7e: ctrlName = "Mono Mode on/Poly Mode off"; break;
						case 0x7f: ctrlName = "Poly Mode on/Mono Mode off"; break;
					}
					// Controllers 0x14 to 0x1f have no case in the switch and are shown as user
					// defined; any other unlisted number keeps the ? name.
					if (msg.getData1() >= 0x14 && msg.getData1() <= 0x1f) {
						ctrlName = "user defined";
					}

					line = line + String.format("Control Change (%3d) \t%s (%d) \t%3d", msg.getCommand(), ctrlName, msg.getData1(), msg.getData2());
					break;
                case ShortMessage.PROGRAM_CHANGE:
					line = line + String.format("Program Change (%3d) \t%3d \t%3d", msg.getCommand(), msg.getData1(), msg.getData2());
					break;
				case ShortMessage.PITCH_BEND:
					// Data1 0 with data2 64 is the centre position; otherwise the line shows data2
					// minus 64, so data2 80 prints = 16 and data1 is not included in the offset.
					if (msg.getData1() ==0 && msg.getData2()==64)
						line = line + String.format("Pitch bend (%3d) \t%3d \t%3d = normal", msg.getCommand(), msg.getData1(), msg.getData2());
					else
						line = line + String.format("Pitch bend (%3d) \t%3d \t%3d = %d", msg.getCommand(), msg.getData1(), msg.getData2(), msg.getData2()-64);
					break;
				default:
					// Other message kinds show the full status byte as two hex digits, so a status
					// of 0xD3 prints D3.
					line = line + String.format("%02X \t%3d \t%3d", msg.getCommand(), msg.getData1(), msg.getData2());
			}
			line = line + "\n" + monitorArea.getText();

			monitorArea.setText(line);
		}
	}


	/**
	 * UI construction in MainRunnable runs on the Swing event dispatch thread through invokeLater,
	 * where Swing components should be created.
	 */
	public static void main(String[] args) {
		final String version = System.getProperty("java.version");
		System.out.println("javaVersion = " + version);

		Runnable mainRunnable = new MainRunnable();

		SwingUtilities.invokeLater(mainRunnable);
	}

	/**
	 * Chooses a look and feel: on macOS Quaqua, with only the listed UI delegates included and tab
	 * and border settings applied first; elsewhere the system look and feel. Any exception is
	 * printed and the previous look and feel stays. Outside macOS, buttons then get a 13-point
	 * Lucida Grande font even if setting the look and feel failed. Call it before building
	 * components, since existing components keep their old delegates.
	 */
	public static void setupLookAndFeel() {
		try {
			if (PlatformUtil.isMacOs()) {
				Set included = new HashSet();
				included.add("ColorChooser");
				included.add("FileChooser");
				included.add("Browser");
				included.add("SplitPane");
				included.add("ComboBox");
				included.add("Button");
				included.add("PopupMenu");
				included.add("RootPane");
				included.add("Sheet");

				Set tables = new HashSet();
				tables.add("Table");
				tables.add("TableHeader");

				// The included set and these properties are set before setLookAndFeel below, so
				// they are in place when Quaqua is installed.
				QuaquaManager.setIncludedUIs(included);
				System.setProperty("Quaqua.tabLayoutPolicy", "auto");

				System.setProperty("Quaqua.TabbedPane.contentBorderPainted", "false");
				System.setProperty("Quaqua.TabbedPane.shortenTabs", "false");
				// The Aqua variant border is read from the UIManager defaults current at this
				// point, before Quaqua replaces the look and feel.
				UIManager.put("TitledBorder.border", UIManager.getBorder("TitledBorder.aquaVariant"));

				UIManager.setLookAndFeel("ch.randelshofer.quaqua.QuaquaLookAndFeel");
			} else {
				if (PlatformUtil.isWindows()) {
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				}
				else {
					UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
				}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

		if (!PlatformUtil.isMacOs()) {
			UIManager.put("Button.font", new FontUIResource("Lucida Grande", Font.PLAIN, 13));
		}

	}

	// shows the closing overlay and shuts the devices down in the background
	void closeDevices() {
		// The overlay is set before the worker runs, so it covers the window while ShutdownWorker
		// closes the devices.
		ConnectingOverlay connectingOverlay = new ConnectingOverlay(this);
		connectingOverlay.showMessage("Closing Midi Devices...");

		SwingWorker deviceCloseWorker = new ShutdownWorker(this);

		setOverlay(true, connectingOverlay);
		deviceCloseWorker.execute();
	}

	/**
	 * Each call creates and starts a new UpdateCheckThread, so the check runs apart from the
	 * calling thread.
	 */
	void startUpdateCheckThread() {
		UpdateCheckThread thread = new UpdateCheckThread(this);
		thread.start();
	}

}
