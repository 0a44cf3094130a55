/*
 * Overlay panel that wraps one child component in a rounded dark card with a white border and a
 * dark glow, laid out centred in a single vertical column. All instances share one
 * RectanglePainter, configured once in the static block.
 */
package com.solvato.overlay;

import java.awt.Color;
import java.awt.Insets;

import javax.swing.JComponent;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.painter.RectanglePainter;
import org.jdesktop.swingx.painter.effects.AreaEffect;
import org.jdesktop.swingx.painter.effects.GlowPathEffect;

public final class CardOverlayPanel extends OverlayPanel {

	private static RectanglePainter cardPainter;
	private static Color fillColor = new Color(0x222222);
	private static Color borderColor = new Color(0xFFFFFF);
	private static int borderWidth = 2;
	private static Color glowColor = new Color(0x111111);
	
	static {
		//initially create rectangle painter with given colors
		cardPainter = new RectanglePainter(fillColor, borderColor);
		cardPainter.setBorderWidth(borderWidth);
		cardPainter.setRounded(true);
		cardPainter.setRoundWidth(14);
		cardPainter.setRoundHeight(14);
		cardPainter.setInsets(new Insets(14, 14, 14, 14));
		GlowPathEffect gpe = new GlowPathEffect();
		gpe.setBrushColor(glowColor);
		gpe.setEffectWidth(6);
		// The glow is neither filled nor drawn inside the shape, so it rings the card without
		// tinting its fill.
		gpe.setShouldFillShape(false);
		gpe.setRenderInsideShape(false);
		gpe.setBrushSteps(4);
		gpe.setShapeMasked(true);
		cardPainter.setAreaEffects(new AreaEffect[] { gpe });
	}
	
	public CardOverlayPanel(final LayeredContainer layer, JComponent childPanel){
		super(layer);
		// Non-opaque so no rectangular background shows at the rounded corners; only the painter
		// draws.
		this.setOpaque(false);
		this.setBackgroundPainter(cardPainter);
		this.setLayout(new MigLayout("flowy", "[center]", "[]"));
		this.add(childPanel);
	}

}
