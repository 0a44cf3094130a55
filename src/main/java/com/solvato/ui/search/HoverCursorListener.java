package com.solvato.ui.search;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Shows the default cursor while the mouse hovers the reset icon of the field
 * and the text cursor elsewhere.
 */
final class HoverCursorListener extends MouseMotionAdapter
{
    private ClearableTextField owner = null;
    
    HoverCursorListener(final ClearableTextField owner)
    {
        this.owner = owner;
    }

    public final void mouseMoved(final MouseEvent evt)
    {
        // The arrow cursor shows only while the icon is active and the pointer is over it;
        // anywhere else the text cursor shows.
        if (owner.isOverIcon(evt))
        {
            owner.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
        }
        else
        {
            owner.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
        }
    }
}
