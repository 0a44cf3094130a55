package com.solvato.animation;

import org.jdesktop.animation.timing.Animator;
import org.jdesktop.animation.timing.Animator.Direction;
import org.jdesktop.animation.timing.Animator.EndBehavior;
import org.jdesktop.animation.timing.TimingTarget;
import org.jdesktop.swingx.JXPanel;

public class PanelFader {
	
	private int size;
	private double[] values;
	
	public PanelFader(){
	}
	
	public static void fadeOut(final JXPanel panel, final int duration, final boolean hideOnEnd, Runnable... onEnd) {
		// The fade always lasts 400 ms; the duration argument is ignored.
		final int miliseconds = 400;
	    Animator animator = new Animator(miliseconds);
	    animator.setEndBehavior(EndBehavior.HOLD);
	    // the panel is always hidden at the end
	    TimingTarget tt = new FadeOutTarget(panel, true, onEnd);
		animator.addTarget(tt);
		// Running backward from the current alpha lowers it toward 0 without first jumping to full
		// opacity.
		animator.setStartDirection(Direction.BACKWARD);
		animator.setStartFraction(panel.getAlpha());
		animator.start();
	}
	
	public static void fadeIn(final JXPanel panel, final int duration, final float targetAlpha) {
		// The fade always lasts 200 ms and always ends at alpha 0.85; duration and targetAlpha are
		// ignored.
		final int miliseconds = 200;
	    Animator animator = new Animator(miliseconds);
	    animator.setEndBehavior(EndBehavior.HOLD);
	    TimingTarget tt = new FadeInTarget(panel, 0.85f);
		animator.addTarget(tt);
		animator.setStartDirection(Direction.FORWARD);
		animator.setStartFraction(0);
		animator.start();
	}
	
	public PanelFader(int size){
		// always holds three values
		this.size = 3;
		values = new double[3];
		clear();
	}

	public void clear() {
		for(int i=0;i<size;i++){
			values[i] = 0.0;
		}
	}

}
