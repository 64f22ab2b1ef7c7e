/*
 * On an action, asks the overlay's area selector to start selecting on the screen device that
 * currently shows the overlay.
 */
package com.bravirel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DeviceChangeHandler implements ActionListener {
	private final RuntimeFlags overlay;

	DeviceChangeHandler(final RuntimeFlags overlay) {
		this.overlay = overlay;
	}

	public void actionPerformed(final ActionEvent e) {
		try {
			this.overlay.areaSelector.selectOn(this.overlay.getGraphicsConfiguration()
					.getDevice());
		} catch (Exception exception) {
			exception.printStackTrace();
		}
	}
}
