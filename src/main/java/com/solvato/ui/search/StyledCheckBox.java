/*
 * A check box that starts non-focusable and transparent with a 5-pixel icon-text gap. It paints
 * with the shared rendering hints when antialiasing is enabled and wraps long tooltips in a
 * fixed-width HTML block.
 */
package com.solvato.ui.search;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JCheckBox;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

public final class StyledCheckBox extends JCheckBox
{

	// ----------------------------------------------------------------
	// CONSTRUCTORS
	// ----------------------------------------------------------------

	public StyledCheckBox()
	{
		super();
		// configure runs after super() has installed the UI, so its values override any defaults
		// the UI set.
		configure();
	}

	/**
	 * Sets common properties (focusable=false, iconTextGap=5pix, opaque=false).
	 */
	private void configure()
	{
		setFocusable(false);
		setIconTextGap(5);
		setOpaque(false);
	}

	public StyledCheckBox(String text)
	{
		super(text);
		configure();
	}

	// ----------------------------------------------------------------
	// PROTECTED METHODS
	// ----------------------------------------------------------------

	@Override
	protected final void paintComponent(final Graphics g) 
	{
		// The antialiasing flag is read on each paint, and the hints are added only to this
		// Graphics.
		Graphics2D g2 = (Graphics2D)g;
		// set antialiasing (if wanted)
		if (UIManager.getBoolean("um.antialiased"))
			g2.addRenderingHints(RenderingDefaults.renderingHints);
		super.paintComponent(g2);
	}

	@Override
	public final void setToolTipText(String text)
		{
			// wrap long tooltips into a fixed-width block
			int maxLen = 300;
			FontMetrics metrics = getFontMetrics(getFont());
			// Example: text 420 pixels wide in this box's font is over 300, so it is wrapped in a
			// 300-pixel div with a 3-pixel margin; text 250 pixels wide is set unchanged.
			int width = SwingUtilities.computeStringWidth(metrics, text);
			if (width>maxLen)
			{
				super.setToolTipText("<html><div style=\"margin:3px;width:"+maxLen+"px;\">"+text+"</div></html>");
				return;
			}
			super.setToolTipText(text);
		}

}
