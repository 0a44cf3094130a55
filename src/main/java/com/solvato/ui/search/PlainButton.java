package com.solvato.ui.search;

import com.sun.java.swing.plaf.windows.WindowsLookAndFeel;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.JButton;
import javax.swing.LookAndFeel;
import javax.swing.Timer;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

/**
 * A generic JButton implementation.
 * Implements the {@link MouseListener} interface to start a repeat timer while
 * the button is pressed.<br>
 * {@link #setOpaque(boolean)} with <code>false</code> is ignored for the
 * Windows button UI when XP styles are not active.
 */
public final class PlainButton extends JButton implements MouseListener
{

	// ------------------------------------------------------------
	// INSTANCE FIELDS
	// ------------------------------------------------------------

	private Timer repeatTimer = null;
	/**
	 * repeatTimer is never assigned here, so pressing or releasing the mouse throws unless it is
	 * set first.
	 */
	private boolean pressed = false;

	// ------------------------------------------------------------
	// CONSTRUCTORS
	// ------------------------------------------------------------

	/**
	 * Constructor.
	 */
	public PlainButton()
	{
		// Only the no-text constructor makes the button non-focusable.
		setFocusable(false);
	}

	/**
	 * Constructor with text.
	 */
	public PlainButton(String _text)
	{
		super(_text);
	}

	// ------------------------------------------------------------
	// PUBLIC METHODS
	// ------------------------------------------------------------

	@SuppressWarnings("unused")
    public final void mouseClicked(MouseEvent ep)
	{
	}
	
	@SuppressWarnings("unused")
    public final void mousePressed(MouseEvent ep)
	{
		repeatTimer.start();
	}
	
	@SuppressWarnings("unused")
	public final void mouseReleased(MouseEvent ep)
	{
		repeatTimer.stop();
	}
	
	@SuppressWarnings("unused")
    public final void mouseEntered(MouseEvent ep)
	{
	}
	
	@SuppressWarnings("unused")
    public final void mouseExited(MouseEvent ep)
	{
	}
	
	@Override
	protected final void paintComponent(final Graphics g) 
	{
		Graphics2D g2 = (Graphics2D)g;
		// set antialiasing (if wanted)
		if (UIManager.getBoolean("um.antialiased"))
			g2.addRenderingHints(RenderingDefaults.renderingHints);
		super.paintComponent(g2);
	}

	@Override
	public final void setOpaque(boolean isOpaque)
	{
		if (!isOpaque)
		{
			boolean isWindowsClassicStyle = false;
			LookAndFeel laf = UIManager.getLookAndFeel();
			if (laf instanceof WindowsLookAndFeel)
			{
				// Classic style is the Classic subclass, or for the Windows look-and-feel itself is
				// forced by the "swing.noxp" property or when the XP theme desktop property is not
				// TRUE.
				isWindowsClassicStyle = laf.getClass().getName().endsWith("WindowsClassicLookAndFeel");
				if (!isWindowsClassicStyle)
				{
					if (System.getProperty("swing.noxp") != null)
					{
						isWindowsClassicStyle = true;
					} else
					{
						Object xpstyle = Toolkit.getDefaultToolkit().getDesktopProperty("win.xpstyle.themeActive");
						isWindowsClassicStyle = !Boolean.TRUE.equals(xpstyle);
					}
				}
			}
			boolean isWindowsLookAndFeel = false;
			ButtonUI ui = getUI();
			if (ui != null)
				isWindowsLookAndFeel = ui.getClass().getPackage().getName().equals("com.sun.java.swing.plaf.windows");
			if (isWindowsClassicStyle && isWindowsLookAndFeel)
			{
				// Non-opacity is overridden only when both checks hold; all other requests pass
				// through unchanged.
				isOpaque = true;
			}
		}
		super.setOpaque(isOpaque);
	}

}
