package com.evsatix.java.color;

import java.awt.Color;

public class ColorUtil {
	
	/**
	 * Method to compute a darker color.
	 * @param color the base color
	 * @param d the factor each color component is multiplied by
	 * @return new color with the scaled components
	 */
	public static Color darken(Color color, double d) {
		// Factors below one darken; the lower bound is clamped at 0 but a factor above one can
		// push a component past 255 and make the Color constructor throw. Example: red 200 with d
		// 0.5 gives 100.
		return new Color(
				 Math.max(((int) (color.getRed() * d)), 0),
				 Math.max(((int) (color.getGreen() * d)), 0),
				 Math.max(((int) (color.getBlue() * d)), 0));
	}

}
