/*
 * A text area that adds the shared rendering hints to its Graphics before painting whenever the
 * "um.antialiased" UI default is true, and otherwise paints unchanged.
 */
package com.solvato.ui.search;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JTextArea;
import javax.swing.UIManager;

public final class StyledTextArea extends JTextArea 
{

    // ----------------------------------------------------------------
    // PROTECTED METHODS
    // ----------------------------------------------------------------

	@Override
	protected final void paintComponent(final Graphics g) 
	{
		Graphics2D g2 = (Graphics2D)g;
		// set antialiasing (if wanted)
		if (UIManager.getBoolean("um.antialiased"))
			g2.addRenderingHints(RenderingDefaults.renderingHints);
		super.paintComponent(g2);
	}

}
