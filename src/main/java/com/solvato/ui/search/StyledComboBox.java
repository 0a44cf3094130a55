/*
 * A combo box that paints with the shared rendering hints when the "um.antialiased" UI default is
 * true, and ignores selection indices at or past the item count.
 */
package com.solvato.ui.search;

import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JComboBox;
import javax.swing.UIManager;

public final class StyledComboBox extends JComboBox
{

	// ----------------------------------------------------------------
	// Overrides JComboBox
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

	/**
	 * Ignores indices beyond the item count.
	 */
	@Override
	public final void setSelectedIndex(int anIndex)
	{
		// Negative indices still reach JComboBox, so -1 still clears the selection.
		if (anIndex < this.getItemCount()) {
			super.setSelectedIndex(anIndex);
		}
	}

}
