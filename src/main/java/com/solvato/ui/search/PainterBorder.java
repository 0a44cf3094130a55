/*
 * Paints a rounded, one-pixel-outlined rectangle as a component border, with colors taken from the
 * background of the nearest opaque container. The constructor registers an AncestorListener on the
 * owner, so each ancestor change calls findBackgroundSource. That method picks the owner or its
 * first opaque ancestor, subscribes this border to that container's background changes and
 * recolors. From then on propertyChange recolors on each background change, and paintBorder hands
 * the whole component area to the RectanglePainter.
 */
package com.solvato.ui.search;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.UIManager;

import org.jdesktop.swingx.painter.RectanglePainter;

import com.evsatix.java.color.ColorUtil;

public class PainterBorder extends RoundedBorderBase implements PropertyChangeListener
{

	// ----------------------------------------------------------------
	// INSTANCE VARIABLES
	// ----------------------------------------------------------------

	private Container owner;
	/**
	 * Holds the owner when it is opaque, else its nearest opaque ancestor; it is null until one is
	 * found, and updateColors then falls back to Panel.background.
	 */
	private Container backgroundSource;
	protected RectanglePainter painter;

	// ----------------------------------------------------------------
	// CONSTRUCTORS
	// ----------------------------------------------------------------

	public PainterBorder(Container owner)
	{
		this.owner = owner;
		// Ancestor events arrive when the parent chain is set or changes, which is when an opaque
		// ancestor can first be found.
		this.owner.addPropertyChangeListener("ancestor", new AncestorListener(this));
		//
		painter = new RectanglePainter();
		painter.setBorderWidth(1.0f);
		painter.setRounded(true);
		painter.setRoundWidth(6);
		painter.setRoundHeight(6);
		painter.setInsets(getPainterInsets());
	}

	// ----------------------------------------------------------------
	// PROTECTED METHODS
	// ----------------------------------------------------------------

	Insets getPainterInsets()
	{
		return new Insets(10, 10, 10, 10);
	}

	Insets getPaddingInsets()
	{
		// Returned as the border insets: 20 against the painter's 10, so content sits 10 pixels
		// inside the drawn rectangle on each side.
		return new Insets(20, 20, 20, 20);
	}

	protected final void findBackgroundSource()
	{
		if (owner.isOpaque())
		{
			backgroundSource = owner;
		} else
		{
			// walk up to the first opaque parent
			Container c = owner;
			Container parent;
			// Stops at the first opaque ancestor, or at the top of the hierarchy with the source
			// still null; the walk is skipped when a source was already set by an earlier call.
			while ((backgroundSource == null) && ((parent = c.getParent()) != null))
			{
				if (parent.isOpaque())
				{
					backgroundSource = c.getParent();
				} else
				{
					c = c.getParent();
				}
			}
		}
		if (backgroundSource != null)
		{
			// Listening to that container's background keeps fill and outline in step with it
			// through propertyChange.
			backgroundSource.addPropertyChangeListener("background", this);
			updateColors();
		}
	}

	// ----------------------------------------------------------------
	// Overrides/Implements AbstractBorder
	// ----------------------------------------------------------------

	@Override
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height)
	{
		Graphics2D g2 = (Graphics2D) g;
		// Paints over the full component size from the Graphics origin; x and y are not used.
		painter.paint(g2, c, width, height);
	}

	@Override
	public Insets getBorderInsets(Component c)
	{
		return getPaddingInsets();
	}

	@Override
	public Insets getBorderInsets(Component c, Insets insets)
	{
		return super.getBorderInsets(c, insets);
	}

	// ----------------------------------------------------------------
	// Overrides/Implements PropertyChangeListener
	// ----------------------------------------------------------------

	public void propertyChange(PropertyChangeEvent evt)
	{
		updateColors();
	}

	// ----------------------------------------------------------------
	// PRIVATE METHODS
	// ----------------------------------------------------------------

	private void updateColors()
	{
		Color backgroundColor = UIManager.getColor("Panel.background");
		if (backgroundSource != null)
		{
			backgroundColor = backgroundSource.getBackground();
		}
		painter.setFillPaint(ColorUtil.darken(backgroundColor, 0.95f));
		// The outline is darkened from the fill rather than from the background, so it follows the
		// fill.
		painter.setBorderPaint(ColorUtil.darken((Color) painter.getFillPaint(), 0.85f));
	}

}
