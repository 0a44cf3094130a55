/*
 * Builds a dimmed overlay whose centred card holds a busy label and a cancel button. The button's
 * CancelListener hides the overlay through the LayeredContainer, and DefaultButtonListener makes
 * it the root pane's default button whenever the overlay is shown, so Enter cancels. The spinner
 * stays idle until showMessage starts it.
 */
package com.solvato.overlay;

import com.evsatix.java.color.ColorUtil;
import com.solvato.ui.search.PlainButton;

import java.awt.Color;

import net.miginfocom.swing.MigLayout;

import org.jdesktop.swingx.JXBusyLabel;
import org.jdesktop.swingx.JXPanel;

/**
 * Overlay showing a busy label with a message and a cancel button.
 */
public final class ConnectingOverlay extends DimmedOverlayPanel {
	
	
	private JXBusyLabel busyLabel;
	/**
	 * Package-visible so DefaultButtonListener can install it as the default button.
	 */
	PlainButton cancelButton = new PlainButton("Cancel");
	
	public ConnectingOverlay(final LayeredContainer layer){
		super(layer);
		cancelButton.setOpaque(false);
		cancelButton.addActionListener(new CancelListener(this));
		
		JXPanel content = new JXPanel();
		content.setOpaque(false);
		content.setLayout(new MigLayout("hidemode 2, flowy", "[center]", "[]0:10:[]"));
		
		busyLabel = new JXBusyLabel();
		busyLabel.setText("Connecting...");
		busyLabel.setForeground(new Color(0xECC148));
		busyLabel.setFont(busyLabel.getFont().deriveFont(18f));
		busyLabel.setIconTextGap(10);
		busyLabel.setBusy(false);
		// The base colour must be set first because the next line reads it back.
		busyLabel.getBusyPainter().setBaseColor(busyLabel.getForeground());
		// darken halves each component: 0xECC148 becomes 0x766024 (236 to 118, 193 to 96, 72 to
		// 36).
		busyLabel.getBusyPainter().setHighlightColor(ColorUtil.darken(busyLabel.getBusyPainter().getBaseColor(), 0.5));
		content.add(busyLabel);
		content.add(cancelButton, "");
		
		CardOverlayPanel card = new CardOverlayPanel(layer, content);
		// Push gaps on both axes keep the card centred as the overlay resizes.
		this.setLayout(new MigLayout("fill", "push[]push", "push[]push"));
		this.add(card);
		
		this.addComponentListener(new DefaultButtonListener(this));
	}

	/**
	 * 
	 * @param message				the message that will be shown instead of "connecting..."
	 */
	public final void showMessage(final String message){
		// Replaces the label text and starts the spinner, which the constructor left idle.
		this.busyLabel.setText(message);
		this.busyLabel.setBusy(true);
	}
}
