/*
 * Timing target used by PanelFader.fadeIn that raises a panel's alpha from zero toward a chosen
 * ceiling as the animator's fraction advances.
 */
package com.solvato.animation;

import org.jdesktop.animation.timing.TimingTarget;
import org.jdesktop.swingx.JXPanel;

final class FadeInTarget implements TimingTarget {
	
	private JXPanel panel;
	private float targetAlpha;
	
	FadeInTarget(final JXPanel panel, final float targetAlpha){
		this.panel = panel;
		this.targetAlpha = targetAlpha;
	}
	

	/**
	 * Scales linearly: with targetAlpha 0.85, fraction 0.5 gives alpha 0.425 and fraction 1 gives
	 * 0.85.
	 */
	@Override
	public final void timingEvent(final float fraction) {
		//insert timing in alpha
		panel.setAlpha(fraction * targetAlpha);
	}
	
	@Override
	public final void begin() {
	}

	@Override
	public final void end() {
	}

	@Override
	public final void repeat() {
	}

}
