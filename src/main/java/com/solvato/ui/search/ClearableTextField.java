package com.solvato.ui.search;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.undo.UndoManager;

import com.solvato.util.PlatformUtil;

/**
 * A clearable text field is a text field with an integrated delete icon. That
 * icon will be shown on the right side after the text has been entered into
 * the field and can be clicked to reset the field to its original state.
 */
public class ClearableTextField extends JTextField implements
        ComponentListener {

    private static Color placeholderColor = new Color(0xB1B1B1);
    private static Font baseFont = UIManager.getFont("Label.font").deriveFont(
            Font.PLAIN);

    static private HashMap menuStrings;

    private ImageIcon clearIcon;

    /**
     * The bounds of the icon within the field. If no icon was found, a 16x16
     * area is assumed.
     */
    protected Rectangle iconBounds;

    protected boolean macStyle = PlatformUtil.isMacOs();

    protected boolean hasText = false;

    /**
     * Restarted on every document change; its action does nothing.
     */
    protected Timer resetTimer;

    private boolean iconActive = false;

    ArrayList listeners;

    /** Collects the edits of the field's text, for the popup menu's Undo. */
    final UndoManager undoManager = new UndoManager();

    private String pendingText = null;

    private Font textFont;

    /* while set, the field reports an empty text and ignores document changes */
    private boolean suppressText = false;

    /* flag showing that we are properly constructed */
    private boolean constructed = false;

    /**
     * Constructor for a clearable text field with no columns specified. The
     * initial component size may then be quite narrow (or when no layout
     * manager is used quite invisible), so it might be necessary to set the
     * size (minimum, maximum and preferred) by hand.
     */
    public ClearableTextField() {
        // Setting this first lets the updateUI call at the end of initialize apply the search
        // settings, since updateUI returns early while the flag is still false.
        constructed = true;

        // setLocale inside initialize fills menuStrings, so it must run before the menu items read
        // their labels.
        initialize();
    }

    /**
     * Initializes the component.
     */
    private void initialize() {
        /*
         * Installs the text component's default locale. It is used below for
         * language specific menu item text initialization.
         */
        setLocale(Locale.getDefault());

        PopupActionListener popActionListener = new PopupActionListener(this);
        final JPopupMenu popupMenu = new JPopupMenu();

        // The labels come from menuStrings as filled by the setLocale call just above; a key
        // missing from that map would give a null label.
        final JMenuItem undoMenuItem = new JMenuItem(((String) menuStrings
                .get("undo")));
        undoMenuItem.setActionCommand("undo");
        undoMenuItem.addActionListener(popActionListener);

        final JMenuItem cutMenuItem = new JMenuItem(((String) menuStrings
                .get("cut")));
        cutMenuItem.setActionCommand("cut");
        cutMenuItem.addActionListener(popActionListener);

        final JMenuItem copyMenuItem = new JMenuItem(((String) menuStrings
                .get("copy")));
        copyMenuItem.setActionCommand("copy");
        copyMenuItem.addActionListener(popActionListener);

        final JMenuItem insertMenuItem = new JMenuItem(((String) menuStrings
                .get("insert")));
        insertMenuItem.setActionCommand("insert");
        insertMenuItem.addActionListener(popActionListener);

        final JMenuItem deleteMenuItem = new JMenuItem(((String) menuStrings
                .get("delete")));
        deleteMenuItem.setActionCommand("delete");
        deleteMenuItem.addActionListener(popActionListener);

        final JMenuItem selectAllMenuItem = new JMenuItem(((String) menuStrings
                .get("select_all")));
        selectAllMenuItem.setActionCommand("select_all");
        selectAllMenuItem.addActionListener(popActionListener);

        popupMenu.add(undoMenuItem);
        popupMenu.addSeparator();

        popupMenu.add(cutMenuItem);
        popupMenu.add(copyMenuItem);
        popupMenu.add(insertMenuItem);
        popupMenu.add(deleteMenuItem);
        popupMenu.addSeparator();

        popupMenu.add(selectAllMenuItem);

        // The field keeps its own popup menu, and the menu passes on to its children any popup
        // they do not set themselves.
        popupMenu.setInheritsPopupMenu(true);
        setComponentPopupMenu(popupMenu);

        // The font comes from the "JTextField.font" default; if the look and feel has no such key,
        // the value set here is null.
        textFont = UIManager.getFont("JTextField.font");
        setFont(textFont);

        final URL imgURL = getClass().getResource("/res/pics/reset_search_icon2b.png");
        if (imgURL != null) {
            clearIcon = new ImageIcon(imgURL);
        }
        // A missing icon resource still yields a 16x16 hit area, so positioning and the hit test
        // never see a null rectangle.
        iconBounds = new Rectangle(0, 0,
                (clearIcon != null ? clearIcon.getIconWidth() : 16),
                (clearIcon != null ? clearIcon.getIconHeight() : 16));

        addFocusListener(new FocusHandler(this));

        if (getText().length() <= 0) {
        }

        addMouseMotionListener(createMouseMotionListener());
        addMouseListener(createMouseListener());

        // The listeners are attached to the document current at this moment; a document set later
        // through setDocument does not get them.
        getDocument().addDocumentListener(new DocumentHandler(this));
        getDocument().addUndoableEditListener(undoManager);

        // restarted on every edit; its action does nothing
        resetTimer = new Timer(15000, new NoopActionListener(this));
        // One shot, 15 seconds after the last edit, because every document event restarts it.
        resetTimer.setInitialDelay(15000);
        resetTimer.setRepeats(false);

        addComponentListener(this);

        // Called again after constructed is set so the search settings apply; the call made by the
        // JTextField constructor returned early.
        updateUI();
    }

    /**
     * Method is called when the language of the component changes.
     * 
     * @param locale
     */
    public void setLocale(final Locale locale) {
        super.setLocale(locale);

        // The map is static and rebuilt on every call, so the last field to set a locale decides
        // the labels for menus built after it.
        menuStrings = new HashMap();

        // Only the language is compared, so any German locale, whatever its country, gets the
        // German labels.
        if (locale.getLanguage().equals(Locale.GERMAN.getLanguage())) {
            menuStrings.put("undo", "Rückgängig");
            menuStrings.put("copy", "Kopieren");
            menuStrings.put("cut", "Ausschneiden");
            menuStrings.put("insert", "Einfügen");
            menuStrings.put("delete", "Löschen");
            menuStrings.put("select_all", "Alles markieren");
        } else {
            // generally the default language will be english.
            menuStrings.put("undo", "Undo");
            menuStrings.put("copy", "Copy");
            menuStrings.put("cut", "Cut");
            menuStrings.put("insert", "Insert");
            menuStrings.put("delete", "Delete");
            menuStrings.put("select_all", "Select All");
        }
    }

    protected MouseMotionListener createMouseMotionListener() {
        return new HoverCursorListener(this);
    }

    protected final boolean isOverIcon(MouseEvent evt) {
        // Clicks and hovers over the icon area count only once the icon is active, even while the
        // field is empty.
        if (iconActive && iconBounds.contains(evt.getPoint())) {
            return true;
        } else {
            return false;
        }

    }

    protected MouseListener createMouseListener() {
        return new ClearOnPressListener(this);
    }

    /**
     * Sets the text of the field; a <code>null</code> text is ignored.
     */
    public void setText(final String text) {
        if (text == null) {
            return;
        }

        super.setText(text);
    }


    /** Updates whether the clear icon has text to clear. */
    void updateClearState() {
        // Only an active icon tracks the text. getText never returns null here, so that part of
        // the test is always true.
        if (iconActive && !getText().equals(null)) {
            hasText = (getText().length() > 0 ? true : false);
        }
    }

    /**
     * Updates the text field's UI (on request by the UIManager) and applies
     * the search variant settings for the current platform.
     */
    public void updateUI() {
        super.updateUI();
        if (!constructed) {
            return;
        }

        /*
         * Only the search field itself gets the search look.
         */
        if (macStyle) {
            if (isSearchVariant()) {
                putClientProperty("JTextField.variant", "search");
            }
        } else {
            if (isSearchVariant()) {
                // A width of -1 sets only the height; the layout manager decides the width.
                setMinimumSize(new Dimension(-1, 25));
                setPreferredSize(new Dimension(-1, 25));
            }
        }
    }

    private boolean isSearchVariant() {
        /*
         * True only for the search field class itself, not for other
         * subclasses.
         */
        return getClass().equals(SearchField.class);
    }

    /**
     * Constructor for a clearable text field with the specified number of text
     * columns. A column width is either the width of the 'm' character or, for
     * proportionally spaced fonts, the average character width.
     * 
     * @param cols
     *            The number of columns on this field
     */
    public ClearableTextField(final int cols) {
        super(cols);
        constructed = true;

        initialize();
    }

    /**
     * Returns the suppression state of the field. A suppressed field reports
     * an empty text and ignores document changes.
     * 
     * @return whether the field is suppressed
     */
    public final boolean isSuppressed() {
        return suppressText;
    }


    /**
     * Activates the clear icon of the field.
     */
    public final void setIconActive(boolean active) {
        // Whatever the argument, the icon becomes active; this method never deactivates it.
        iconActive = true;
        updateClearState();
    }

    public void componentResized(ComponentEvent e) {
        positionIcon();
    }

    public void componentMoved(ComponentEvent e) {
    }

    public void componentShown(ComponentEvent e) {
    }

    public void componentHidden(ComponentEvent e) {
    }

    /**
     * Adds a reset listener with the field.
     * 
     * @param listener
     */
    public final void addClearListener(ClearListener listener) {
        if (listeners == null) {
            // Created lazily, so listeners stays null until the first registration, and the
            // document handler checks for that.
            listeners = new ArrayList(1);
        }

        listeners.add(listener);
    }

    public String getText() {
        // While suppressed, the field reports an empty string whatever its document holds.
        if (isSuppressed()) {
            return "";
        }

        return super.getText();
    }

    /**
     * @see javax.swing.JComponent#paintComponent(java.awt.Graphics)
     */
    protected void paintComponent(final Graphics g) {
        // The base look is painted first, so the icon drawn below sits on top of it.
        super.paintComponent(g);

        final Graphics2D g2 = (Graphics2D) g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                RenderingHints.VALUE_ANTIALIAS_ON);

        if (macStyle && isSearchVariant()) {
            super.paintComponent(g);
        } else {
            positionIcon();

            if (iconActive) {
                if (isEnabled()) {
                    if (macStyle) {
                        g.setColor(getBackground());
                        final Insets insets = getInsets();
                        // The mac look paints over the right inset strip with the background, so
                        // no border art shows behind the icon.
                        g.fillRect(getWidth() - insets.right,
                                insets.top - 1, insets.right + 2, getHeight()
                                        - insets.top - insets.bottom + 3);
                    }

                    if (hasText && clearIcon != null) {
                        clearIcon.paintIcon(this, g2, iconBounds.x,
                                iconBounds.y);
                    }
                }
            }
        }
    }

    protected void positionIcon() {
        if (iconBounds != null) {
            // The gap from the right edge is 6 px on macOS and 2 px elsewhere.
            int padding = 2;
            if (PlatformUtil.isMacOs()) {
                padding = 6;
            }

            int rightOffset = 0;
            if (getMargin() != null) {
                rightOffset = getMargin().right;
            }

            // Example: width 200, right margin 2, icon 16, padding 2 gives x = 180, and a height
            // of 24 puts y at 4.
            iconBounds.x = ((getWidth() - rightOffset - iconBounds.width) - padding);
            iconBounds.y = ((getHeight() - iconBounds.height) / 2);

        }
    }

    /**
     * @see javax.swing.text.JTextComponent#getInsets()
     */
    public Insets getInsets() {
        final Insets sup = super.getInsets();

        if (macStyle) {
            if (iconActive) {
                // The right inset is widened past the icon, by 8 px on mac and 5 px elsewhere, so
                // the text never runs under it. For a 16 px icon the inset on mac is 24.
                sup.right = (int) iconBounds.getWidth() + 8;
            }
        } else {
            if (iconActive) {
                sup.right = (int) iconBounds.getWidth() + 5;
            }
        }

        return sup;
    }
}
