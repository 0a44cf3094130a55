package com.solvato.ui.search;

import java.awt.Container;
import java.util.logging.Logger;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class StyledOptionPane extends JOptionPane
{
	static {
	    Logger.getLogger(StyledOptionPane.class.getName());
    }

	@Override
    public int getMaxCharactersPerLineCount()
    {
	    // Long messages wrap after 100 characters per line.
	    return 100;
    }

	public static int showMessage(Container owner,String string)
	{
		// Shows an information dialog with the default option set and the look-and-feel title;
		// returns the index of the chosen option, or CLOSED_OPTION when closed.
		return JOptionPane.showOptionDialog(owner, string,
		    UIManager.getString("OptionPane.messageDialogTitle"), JOptionPane.DEFAULT_OPTION,
		    JOptionPane.INFORMATION_MESSAGE, null, null, null);
	}


}
