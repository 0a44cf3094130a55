/*
 * Checks three styled controls: a combo box keeps its selection when given an index past its
 * items, a check box wraps only wide tooltips in HTML, and a titled border takes its colours from
 * the closest opaque ancestor of its owner.
 */
package com.solvato.ui.search;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.evsatix.java.color.ColorUtil;
import com.solvato.testutil.Ui;

import java.awt.Color;

import javax.swing.JFrame;
import javax.swing.JPanel;

import org.junit.jupiter.api.Test;

class StyledControlsTest
{
	@Test
	void comboBoxIgnoresAnIndexPastTheItemCount() throws Exception
	{
		Ui.run(() -> {
			StyledComboBox combo = new StyledComboBox();
			combo.addItem("a");
			combo.addItem("b");
			combo.setSelectedIndex(1);
			// Index 2 is one past the last item; a plain JComboBox throws here, while this one
			// keeps index 1.
			combo.setSelectedIndex(2);
			assertEquals(1, combo.getSelectedIndex());
		});
	}

	@Test
	void checkBoxWrapsOnlyWideTooltips() throws Exception
	{
		Ui.run(() -> {
			StyledCheckBox box = new StyledCheckBox("Show MIDI IN");
			box.setToolTipText("short");
			assertEquals("short", box.getToolTipText());
			String wide = "a tooltip that is a great deal wider than three hundred pixels once it is drawn in the font";
			box.setToolTipText(wide);
			assertEquals("<html><div style=\"margin:3px;width:300px;\">" + wide + "</div></html>", box.getToolTipText());
		});
	}

	@Test
	void titledBordersPaintTheirColoursFromTheNearestOpaqueAncestor() throws Exception
	{
		Ui.run(() -> {
			JPanel opaque = new JPanel();
			opaque.setBackground(new Color(200, 100, 40));
			JPanel middle = new JPanel();
			middle.setOpaque(false);
			JPanel owner = new JPanel();
			owner.setOpaque(false);
			// off macOS the titled border is a TitledBorderPainter
			PainterBorder border = (PainterBorder) TitledBorders.createBorder("MIDI OUT", owner);
			assertTrue(border instanceof TitledBorderPainter);

			middle.add(owner);
			opaque.add(middle);
			JFrame frame = new JFrame();
			frame.add(opaque);
			frame.pack();
			// Both non-opaque panels are skipped: the fill is the outer panel's colour darkened by
			// 0.95, and the edge is that fill darkened by 0.85.
			Color fill = ColorUtil.darken(new Color(200, 100, 40), 0.95f);
			assertEquals(fill, border.painter.getFillPaint());
			assertEquals(ColorUtil.darken(fill, 0.85f), border.painter.getBorderPaint());
			frame.dispose();
		});
	}
}
