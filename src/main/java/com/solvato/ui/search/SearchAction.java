/*
 * Runs when the search field fires its action. It prints the field's text and shows it in a
 * message dialog owned by the first frame.
 */
package com.solvato.ui.search;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.JFrame;

final class SearchAction extends AbstractAction
{
	private SearchField searchField;

	SearchAction(SearchField searchField)
	{
		this.searchField = searchField;
	}

	public final void actionPerformed(ActionEvent e)
	{
		String search = searchField.getText();
		System.out.println("search = " + search);
		// getFrames()[0] needs at least one frame to exist.
		StyledOptionPane.showMessage(JFrame.getFrames()[0], "Search" + " for " + search);
	}
}
