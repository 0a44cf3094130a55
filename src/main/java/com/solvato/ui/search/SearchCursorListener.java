/*
 * Sets the search field's cursor as the mouse moves: the default arrow over the search icon or
 * over the area isOverIcon checks, and the text cursor elsewhere.
 */
package com.solvato.ui.search;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

final class SearchCursorListener extends MouseMotionAdapter
{
	private SearchField searchField;

	SearchCursorListener(SearchField searchField)
	{
		this.searchField = searchField;
	}

	@Override
	public final void mouseMoved(MouseEvent e)
	{
		if (searchField.searchIconBounds.contains(e.getPoint()) || searchField.isOverIcon(e))
			searchField.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		else
			searchField.setCursor(Cursor.getPredefinedCursor(Cursor.TEXT_CURSOR));
	}
}
