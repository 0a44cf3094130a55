package com.solvato.ui.search;

import java.util.ArrayList;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** 
 * This handler manages the action taken after new entry is made within the
 * text field.
 */
final class DocumentHandler implements DocumentListener
{
    private ClearableTextField owner = null;

    /** Creates a new instance of DocumentHandler */
    DocumentHandler(final ClearableTextField owner)
    {
        this.owner = owner;
    }

    public final void insertUpdate(final DocumentEvent e)
    {
        if (owner.isSuppressed())
        {
            return;
        }
        // Inserts, removals and attribute changes all take this same path. A suppressed field gets
        // no timer restart, no state update and no notification.
        owner.resetTimer.restart();
        owner.updateClearState();
                
        if (owner.listeners != null)
        {
            // Every edit calls onTextChanged; a listener that throws stops the others from being
            // called.
            for (ClearListener listener : (ArrayList<ClearListener>) owner.listeners)
            {
                listener.onTextChanged();
            }
        }
    }

    public final void removeUpdate(final DocumentEvent e)
    {
        if (owner.isSuppressed())
        {
            return;
        }
        owner.resetTimer.restart();
        owner.updateClearState();
                
        if (owner.listeners != null)
        {
            for (ClearListener listener : (ArrayList<ClearListener>) owner.listeners)
            {
                listener.onTextChanged();
            }
        }
    }

    public final void changedUpdate(final DocumentEvent e)
    {
        if (owner.isSuppressed())
        {
            return;
        }
        owner.resetTimer.restart();
        owner.updateClearState();

        if (owner.listeners != null)
        {
            for (ClearListener listener : (ArrayList<ClearListener>) owner.listeners)
            {
                listener.onTextChanged();
            }
        }
    }
}
