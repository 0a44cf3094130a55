package com.solvato.ui.search;

/**
 * Listener of a ClearableTextField, notified on every edit of its text.
 */
public interface ClearListener
{
	/**
	 * Carries no argument, so a listener must ask the field for its new text.
	 */
	void onTextChanged();
}
