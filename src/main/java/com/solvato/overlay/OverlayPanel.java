package com.solvato.overlay;

import com.solvato.animation.PanelFader;

import org.jdesktop.swingx.JXPanel;

public class OverlayPanel extends JXPanel {

	
	protected LayeredContainer layer;
	
	public OverlayPanel(final LayeredContainer layer){
		this.layer = layer;
	}
	
	/**
	 * Method to show/hide a card panel above the whole ui.
	 * 
	 * @param visible `true` if the card panel should be visible
	 */
	public final void setShown(final boolean visible, Runnable... onEnd){
		if(visible){
			// Alpha is zeroed before the panel is made visible so it does not flash at full
			// opacity before the fade starts.
			this.setAlpha(0f);
			super.setVisible(visible);
			PanelFader.fadeIn(this, 200, 0.85f);
		}else{
			// onEnd only runs when hiding, after the fade-out ends.
			PanelFader.fadeOut(this, 400, true, onEnd);
		}
	}
}
