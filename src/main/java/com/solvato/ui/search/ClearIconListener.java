/*
 * Handles presses on a search field. A press inside the search-icon area is reported as a property
 * change; otherwise a press that isOverIcon accepts clears the text.
 */
package com.solvato.ui.search;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

final class ClearIconListener extends MouseAdapter
{
	private SearchField searchField;

	ClearIconListener(SearchField searchField)
	{
		this.searchField = searchField;
	}

	@Override
	public final void mousePressed(MouseEvent e)
	{
		// The search icon is checked first, so it wins where both areas overlap.
		if (searchField.searchIconBounds.contains(e.getPoint()))
		{
			searchField.fireListenerPropertyChange("search.icon_pressed", e);
			e.consume();
			return;
		} else
		{
			if (searchField.isOverIcon(e))
			{
				searchField.setText("");
				e.consume();
			}
		}
	}
}
