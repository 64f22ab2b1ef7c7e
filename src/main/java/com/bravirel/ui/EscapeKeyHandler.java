/*
 * Pressing Escape in the selection panel closes the overlay through its theme and then notifies
 * the theme's close listener; other keys are ignored.
 */
package com.bravirel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EscapeKeyHandler extends KeyAdapter {
	private final SelectionPanel panel;

	EscapeKeyHandler(final SelectionPanel panel, final SyntheticAccess unused) {
		this.panel = panel;
	}

	@Override
	public void keyPressed(final KeyEvent e) {
		if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
			panel.theme.closeOverlay();
			panel.theme.closeListener.overlayClosed();
		}
	}
}
