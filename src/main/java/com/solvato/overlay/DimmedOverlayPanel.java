/*
 * Overlay panel that starts at alpha 0.65; OverlayPanel.setShown later resets alpha to 0 and fades
 * toward 0.85.
 */
package com.solvato.overlay;

import java.awt.Color;

public class DimmedOverlayPanel extends OverlayPanel {

	private Color background = new Color(0xCCCCCC);
	private float dimmedAlpha = 0.5f; 
	private float defaultAlpha = 0.65f;

	
	public DimmedOverlayPanel(final LayeredContainer layer){
		super(layer);
		this.setAlpha(defaultAlpha);
	}
	
}
