package com.solvato.ui.search;

import java.awt.Container;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class StyledOptionPane extends JOptionPane
{
	@Override
    public int getMaxCharactersPerLineCount()
    {
	    // Long messages wrap after 100 characters per line.
	    return 100;
    }

	public static int showMessage(Container owner,String string)
	{
		// Shows an information dialog with the default option set and the look-and-feel title, in
		// this pane so that long messages wrap; returns the index of the chosen option, or
		// CLOSED_OPTION when closed.
		StyledOptionPane pane = new StyledOptionPane();
		pane.setMessage(string);
		pane.setMessageType(JOptionPane.INFORMATION_MESSAGE);
		JDialog dialog = pane.createDialog(owner, UIManager.getString("OptionPane.messageDialogTitle"));
		dialog.setVisible(true);
		dialog.dispose();
		return (pane.getValue() instanceof Integer) ? (Integer) pane.getValue() : JOptionPane.CLOSED_OPTION;
	}


}
