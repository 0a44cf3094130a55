/*
 * Focus listener for a clearable text field; focusGained reads the owner's suppression state, and
 * focusLost reads its text through getText, which reports an empty string while the field is
 * suppressed.
 */
package com.solvato.ui.search;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class FocusHandler implements FocusListener
{
    private ClearableTextField owner = null;

    /** Creates a new instance of FocusHandler */
    FocusHandler(final ClearableTextField owner)
    {
        this.owner = owner;
    }

    public final void focusGained(final FocusEvent e)
    {
        if (owner.isSuppressed())
        {
        }
    }

    public final void focusLost(final FocusEvent e)
    {
        if (owner.getText().length() <= 0)
        {
        }
    }
}
