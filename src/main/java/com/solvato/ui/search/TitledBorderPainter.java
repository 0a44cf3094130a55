package com.solvato.ui.search;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.UIManager;

import org.jdesktop.swingx.painter.AbstractLayoutPainter;
import org.jdesktop.swingx.painter.TextPainter;

/**
 * A painter border that additionally paints a bold title text in the upper
 * left corner. The padding insets is currently set in the code.
 */
public final class TitledBorderPainter extends PainterBorder
{
    /**
     * These insets go to the title painter: 8 top, 20 left, 10 bottom, 10 right.
     */
    private Insets padding = new Insets(8, 20, 10, 10);

    private TextPainter textPainter;


    /**
     * @param text
     *            The label of the title section.
     * @param owner
     *            The container holding the border.
     * @param titleColor
     *            The color to be used for drawing the title text.
     */
    public TitledBorderPainter(final String text, final Container owner, final Color titleColor)
    {
        super(owner);

        textPainter = new TextPainter(text);
        textPainter.setHorizontalAlignment(AbstractLayoutPainter.HorizontalAlignment.LEFT);
        textPainter.setVerticalAlignment(AbstractLayoutPainter.VerticalAlignment.TOP);
        /*
         * The title uses the bold variant of the label font.
         */
        textPainter.setFont(UIManager.getFont("Label.font").deriveFont(Font.BOLD));
        textPainter.setInsets(padding);
        textPainter.setFillPaint(titleColor);
    }

    /**
     * @see #TitledBorderPainter(String, Container, Color)
     */
    public TitledBorderPainter(final String text, final Container owner)
    {
        // The title color comes from the look-and-feel default for titled borders.
        this(text, owner, UIManager.getColor("TitledBorder.titleColor"));
    }


    @Override
    final Insets getPainterInsets()
    {
        // The top inset of 26 leaves room above the painted border for the title line.
        return new Insets(26, 10, 10, 10);
    }

    @Override
    final Insets getPaddingInsets()
    {
        // Content starts 36 px down, below both the title and the border.
        return new Insets(36, 20, 20, 20);
    }

    /**
     * Paints the border through the inherited painter and then the title on
     * top of it.
     */
    @Override
    public final void paintBorder(final Component c, final Graphics g, final int x, final int y, final int width, final int height)
    {
        /*
         * The clip is restored after the border painter, before the title is
         * painted.
         */
        final Graphics2D gfx = (Graphics2D) g;
        // The clip is saved because the border painter may change it; the title would otherwise be
        // clipped to that region.
        final Rectangle r = gfx.getClipBounds();

        // The border is painted first, so the title lands on top.
        painter.paint(gfx, c, width, height);

        gfx.setClip(r);
        textPainter.paint(gfx, c, width, height);
    }
}
