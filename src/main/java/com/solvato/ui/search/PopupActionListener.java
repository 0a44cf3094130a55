/*
 * Routes the popup menu items to the owning text field by action command: undo goes to the field's
 * undo manager, and the other commands to the field's own clipboard and selection methods. Any
 * other command is ignored.
 */
package com.solvato.ui.search;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class PopupActionListener implements ActionListener
{
    private ClearableTextField owner = null;

    /** Creates a new instance of PopupActionListener */
    PopupActionListener(final ClearableTextField owner)
    {
        this.owner = owner;
    }

    public final void actionPerformed(final ActionEvent evt)
    {
        String command = evt.getActionCommand();
        // Undo takes back the last edit of the field's text, if there is one.
        if (command.equals("undo"))
        {
            if (owner.undoManager.canUndo())
            {
                owner.undoManager.undo();
            }
        }
        else if (command.equals("copy"))
        {
            owner.copy();
        }
        else if (command.equals("cut"))
        {
            owner.cut();
        }
        else if (command.equals("delete"))
        {
            // Replacing the selection with an empty string removes only the selected text; with
            // nothing selected the text stays the same.
            owner.replaceSelection("");
        }
        else if (command.equals("insert"))
        {
            // The "insert" command pastes from the clipboard.
            owner.paste();
        }
        else if (command.equals("select_all"))
        {
            owner.selectAll();
        }
    }
}
