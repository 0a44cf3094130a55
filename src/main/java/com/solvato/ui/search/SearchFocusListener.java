/*
 * Hides the hint and restarts the field's reset timer when the search field gains focus. On focus
 * loss the hint shows again only if the field is empty.
 */
package com.solvato.ui.search;

import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;

final class SearchFocusListener implements FocusListener
{
	private SearchField searchField;

	SearchFocusListener(SearchField searchField)
	{
		this.searchField = searchField;
	}

	public final void focusGained(FocusEvent e)
	{
		if (searchField.hintVisible)
			searchField.setHintVisible(false);
		searchField.resetTimer.restart();
	}

	public final void focusLost(FocusEvent e)
	{
		if (searchField.getText().length() <= 0)
		{
			searchField.setHintVisible(true);
		}
	}
	
}
