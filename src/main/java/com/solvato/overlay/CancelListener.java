/*
 * Action listener that hides its ConnectingOverlay by asking the overlay's LayeredContainer to
 * unlock and fade it out.
 */
package com.solvato.overlay;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

final class CancelListener implements ActionListener {
	
	private ConnectingOverlay owner;
	
	CancelListener(final ConnectingOverlay owner){
		this.owner = owner;
	}
	
	@Override
	public final void actionPerformed(final ActionEvent e) {
		owner.layer.setOverlay(false, owner);
	}
	
}
