/*
 * The static helpers each build a new timing-framework Animator that drives a JXPanel's alpha
 * through FadeInTarget or FadeOutTarget, and they return at once while the animation keeps
 * running. The instance side only holds a zeroed double array of a given size.
 */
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
	
	/**
	 * Runs backward from the panel's current alpha, so the fraction, and with it alpha, falls to
	 * zero over duration milliseconds; HOLD keeps the last value after the run.
	 */
	public static void fadeOut(final JXPanel panel, final int duration, final boolean hideOnEnd, Runnable... onEnd) {
	    Animator animator = new Animator(duration);
	    animator.setEndBehavior(EndBehavior.HOLD);
	    // the panel is hidden at the end when hideOnEnd is set
	    TimingTarget tt = new FadeOutTarget(panel, hideOnEnd, onEnd);
		animator.addTarget(tt);
		animator.setStartDirection(Direction.BACKWARD);
		animator.setStartFraction(panel.getAlpha());
		animator.start();
	}
	
	/**
	 * Runs forward from fraction 0, so alpha climbs from 0 to targetAlpha over duration
	 * milliseconds.
	 */
	public static void fadeIn(final JXPanel panel, final int duration, final float targetAlpha) {
	    Animator animator = new Animator(duration);
	    animator.setEndBehavior(EndBehavior.HOLD);
	    TimingTarget tt = new FadeInTarget(panel, targetAlpha);
		animator.addTarget(tt);
		animator.setStartDirection(Direction.FORWARD);
		animator.setStartFraction(0);
		animator.start();
	}
	
	public PanelFader(int size){
		this.size = size;
		values = new double[size];
		clear();
	}

	/**
	 * With the no-argument constructor size stays 0, so the loop never touches the null array.
	 */
	public void clear() {
		for(int i=0;i<size;i++){
			values[i] = 0.0;
		}
	}

}
