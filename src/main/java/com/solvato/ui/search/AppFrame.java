package com.solvato.ui.search;

import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;

import sun.java2d.SunGraphicsEnvironment;

/**
 * A specialized JFrame offering basic setup of the application's icon list.
 * In addition this subclass handles a special case if the frame is moved to another screen.
 */
public final class AppFrame extends JFrame
{

	// ------------------------------------------------------------------------
	// CONSTRUCTORS
	// ------------------------------------------------------------------------

	public AppFrame()
	{
		super();
		loadIcons();
	}

	// ------------------------------------------------------------------------
	// PRIVATE METHODS
	// ------------------------------------------------------------------------

	private void loadIcons()
	{
		List<Image> icons = new ArrayList<Image>();
		//
		URL url16 = getClass().getResource("/res/pics/icon/app_icon_16x16.png");
		if (url16 != null)
			icons.add(getToolkit().createImage(url16));
		//
		URL url32 = getClass().getResource("/res/pics/icon/app_icon_32x32.png");
		if (url32 != null)
			icons.add(getToolkit().createImage(url32));
		//
		URL url128 = getClass().getResource("/res/pics/icon/app_icon_128x128.png");
		if (url128 != null)
			icons.add(getToolkit().createImage(url128));
		//
		URL url256 = getClass().getResource("/res/pics/icon/app_icon_256x256.png");
		if (url256 != null)
			icons.add(getToolkit().createImage(url256));
		//
		URL url512 = getClass().getResource("/res/pics/icon/app_icon_512x512.png");
		if (url512 != null)
			icons.add(getToolkit().createImage(url512));
		//
		setIconImages(icons);
	}
	
	// ------------------------------------------------------------------------
	// Overrides Window
	// ------------------------------------------------------------------------

	@Override
	public final void setVisible(boolean visible)
	{
		super.setVisible(visible);
		// A maximized frame already fills its screen, so no correction is needed.
		if ((getExtendedState() & Frame.MAXIMIZED_BOTH) == Frame.MAXIMIZED_BOTH)
			return;
		// -------------------------------------------------------------------
		// In case of a multi-screen environment the frame's location may lie
		// outside the usable area of its screen. In this case the top-left
		// corner is moved into the usable bounds of the screen which contains
		// the frame's center.
		// -------------------------------------------------------------------
		AppFrame frame = this;
		GraphicsConfiguration frameGc = null;
		//
		// 1) Find the device whose bounds contain the center of the frame.
		//
		GraphicsEnvironment ge = GraphicsEnvironment.getLocalGraphicsEnvironment();
		final GraphicsDevice[] gds = ge.getScreenDevices();
		if (gds != null && gds.length > 0)
		{
			Rectangle fb = frame.getBounds();
			for (GraphicsDevice gd: gds)
			{
				GraphicsConfiguration gc = gd.getDefaultConfiguration();
				// The screen is chosen by the frame's centre, so a frame spanning two screens
				// belongs to the one holding most of it; if no screen holds the centre the
				// location is unchanged.
				if (true == (gc.getBounds().contains(fb.getCenterX(), fb.getCenterY())))
				{
					frameGc = gc;
					break;
				}
			}
		}
		//
		// 2) Keep the location inside the usable bounds of that screen
		//
		if (frameGc != null)
		{
			// Usable bounds exclude areas such as taskbars and menu bars, so the frame is kept off
			// them.
			Rectangle sbounds = SunGraphicsEnvironment.getUsableBounds(frameGc.getDevice());
			Point lpos = frame.getLocation();
			if (sbounds != null && lpos != null)
			{
				// Only the top-left corner is pulled in; a frame wider or taller than the screen
				// may still overflow right or bottom.
				if (lpos.x < sbounds.x)
					lpos.x = sbounds.x;
				if (lpos.y < sbounds.y)
					lpos.y = sbounds.y;
				frame.setLocation(lpos);
			}
		}
	}
	
}
