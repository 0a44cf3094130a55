/*
 * On each text change, reports the new text as a "text_changed" property change and restarts the
 * reset timer. Outside mac style it updates hasText unless the text equals the placeholder.
 */
package com.solvato.ui.search;

public class SearchTextListener implements ClearListener
{

	SearchField searchField;

	public void onTextChanged()
	{
		searchField.fireListenerPropertyChange("text_changed", searchField.getText());
		searchField.resetTimer.restart();
		if (!searchField.macStyle && !searchField.getText().equals(SearchField.placeholderText))
		{
			searchField.hasText = (searchField.getText().length() > 0);
		}
	}

	SearchTextListener(SearchField searchField)
	{
		this.searchField = searchField;
	}

	public SearchTextListener()
	{
	}
}
