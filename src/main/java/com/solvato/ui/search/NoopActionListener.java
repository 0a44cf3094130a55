package com.solvato.ui.search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The action listener for the reset timer; it does nothing.
 */
final class NoopActionListener implements ActionListener
{
    /** Creates a new instance of NoopActionListener */
    NoopActionListener(final ClearableTextField owner)
    {
    }

    /*
     * Intentionally does nothing.
     */
    public final void actionPerformed(ActionEvent evt) {
    }
};
