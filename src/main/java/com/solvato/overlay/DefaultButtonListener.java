package com.solvato.overlay;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

final class DefaultButtonListener extends ComponentAdapter {
	
	private ConnectingOverlay owner;
	
	DefaultButtonListener(final ConnectingOverlay owner){
		super();
		this.owner = owner;
	}
	
	@Override
	public final void componentShown(final ComponentEvent e) {
		//make the cancel button the default button of the root pane
		if(owner.getRootPane() != null){
			owner.getRootPane().setDefaultButton(owner.cancelButton);
		}
	}
	
}
