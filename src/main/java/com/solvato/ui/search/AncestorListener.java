/*
 * Re-runs the owning border's background-source lookup whenever the watched component fires an
 * ancestor property change.
 */
package com.solvato.ui.search;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class AncestorListener implements PropertyChangeListener
{

	private PainterBorder owner;

	AncestorListener(PainterBorder owner)
	{
		this.owner = owner;
	}

	public final void propertyChange(PropertyChangeEvent evt)
	{
		owner.findBackgroundSource();
	}
}
