/*
 * An ObservableReceiver whose close does nothing; it inherits send, so its observers still get
 * messages.
 */
package com.solvato.midisimulator.main;

// ----------------------------------------------------------------------------
public final class NullReceiver extends ObservableReceiver
// ----------------------------------------------------------------------------
{
	@Override
	public final void close() {
		
	}

}
