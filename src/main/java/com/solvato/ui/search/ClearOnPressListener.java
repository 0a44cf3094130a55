package com.solvato.ui.search;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.AbstractAction;

final class ClearOnPressListener extends MouseAdapter
{
    private ClearableTextField owner = null;

    ClearOnPressListener(final ClearableTextField owner)
    {
        this.owner = owner;
    }
    
    public final void mousePressed(final MouseEvent evt)
    {
        if (owner.isOverIcon(evt))
        {
            // Clearing goes through setText, so the document listeners fire and notify the clear
            // listeners.
            owner.setText("");

            AbstractAction resetAction = null;
            // resetAction is always null, so this block never runs.
            if (resetAction != null)
            {
                /*
                 * Notifies the reset action, if there is one.
                 */
                ActionEvent ev = new ActionEvent(owner, (int) System
                        .currentTimeMillis(), "reset");
                resetAction.actionPerformed(ev);
            }

            /*
             * We do not want to bubble up this event, so we consume it here.
             */
            evt.consume();
        }
    }
}
