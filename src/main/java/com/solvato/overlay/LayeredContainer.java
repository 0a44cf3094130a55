package com.solvato.overlay;

import org.jdesktop.jxlayer.JXLayer;
import org.jdesktop.jxlayer.plaf.ext.LockableUI;
import org.jdesktop.swingx.JXPanel;

import com.solvato.animation.PanelFader;

public class LayeredContainer extends JXPanel {

	private LockableUI lockUi;
	private OverlayPanel overlay;
	private JXLayer layer;
	private boolean pending = false;
	
	public LayeredContainer(){
		lockUi = new LockableUI();
		// The layer wraps this container; callers must add getLayer() to the UI, not this panel.
		layer = new JXLayer(this, lockUi);		
	}
	
	public final JXLayer getLayer(){
		return this.layer;
	}
	
	/**
	 * Method to hide the currently shown overlay.
	 * This can be any overlay in layer.
	 */
	public final void hideOverlay(){
		if(overlay != null){
			// This fades the current overlay but keeps the reference, so a later setOverlay(true)
			// still hides it.
			PanelFader.fadeOut(overlay,400,true);
		}
		lockUi.setLocked(false);
	}
	
	/**
	 * 
	 * @param show						true to show the overlay, false to hide it
	 * @param overlay					the overlay panel
	 */
	public final void setOverlay(final boolean show, OverlayPanel overlay){
		if(show){
			// Only one overlay at a time; the previous one is hidden instantly, not faded.
			if(this.overlay != null){
				this.overlay.setVisible(false);
			}
			// Locking first blocks input to the content before the new glass pane appears.
			this.lockUi.setLocked(true);
			this.overlay = overlay;
			layer.setGlassPane(overlay);
			overlay.setShown(true);
		}else{
			// The unlock happens at once, while the fade-out is still running.
			this.lockUi.setLocked(false);
			if(overlay != null) {
				overlay.setShown(false);
			}
		}
	}
}
