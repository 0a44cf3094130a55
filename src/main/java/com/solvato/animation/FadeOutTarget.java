/*
 * Timing target used by PanelFader.fadeOut that sets a panel's alpha straight to the animator's
 * fraction, then on end hides the panel if asked and runs the callbacks in array order.
 */
package com.solvato.animation;

import org.jdesktop.animation.timing.TimingTarget;
import org.jdesktop.swingx.JXPanel;

final class FadeOutTarget implements TimingTarget {
	
	private JXPanel panel;
	private boolean hideOnEnd;
	private Runnable[] onEnd;
	
	FadeOutTarget(final JXPanel panel, final boolean hideOnEnd, Runnable[] onEnd){
		this.panel = panel;
		this.hideOnEnd = hideOnEnd;
		this.onEnd = onEnd;
	}
	

	@Override
	public final void timingEvent(final float fraction) {
		//insert timing in alpha
		panel.setAlpha(fraction);
	}
	
	@Override
	public final void begin() {
	}

	@Override
	public final void end() {
		// Hiding comes before the callbacks, so they already see the panel invisible.
		if(hideOnEnd){
			panel.setVisible(false);
		}
		// A varargs call with no callbacks passes an empty array; the null check covers a direct
		// null.
		if(this.onEnd != null) {
			for(Runnable r : onEnd) {
				r.run();
			}
		}
	}

	@Override
	public final void repeat() {
	}

}
