package com.solvato.ui.search;

import java.awt.Color;
import java.awt.Container;

import javax.swing.BorderFactory;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

import com.solvato.util.PlatformUtil;

/**
 * Creates titled borders: the standard titled border on macOS and a
 * {@link TitledBorderPainter} on other platforms.
 */
public class TitledBorders
{
	
	
	// -------------------------------------------------------------------
	// PUBLIC CONSTRUCTORS
	// -------------------------------------------------------------------

	public TitledBorders()
	{
	}

	// -------------------------------------------------------------------
	// PUBLIC METHODS
	// -------------------------------------------------------------------

	/**
	 * Creates a titled Border object for the given owner.
	 */
	public static Border createBorder(String title, Container owner)
	{
		Color color = null;
		// The standard titled border is used only on macOS; elsewhere a TitledBorderPainter draws
		// it.
		if (PlatformUtil.isMacOs())
		{
			TitledBorder titledBorder = BorderFactory.createTitledBorder(title);
			// color is always null here, so the colour branches are never taken and the plain
			// TitledBorderPainter constructor is used.
			if (color!=null)
			{
				titledBorder.setTitleColor(color);
			}
			return titledBorder;
		} else if (color!=null) 
		{
			return new TitledBorderPainter(title, owner,color);
		} else
		{
			return new TitledBorderPainter(title, owner);
		}
	}

}
