package com.bravirel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EscapeKeyHandler extends KeyAdapter {
	private final SelectionPanel frame;

	private EscapeKeyHandler(final SelectionPanel frame) {
		this.frame = frame;
	}

	@Override
	public void keyPressed(final KeyEvent e) {
		if (e.getKeyCode() == 27) {
			frame.theme.closeOverlay();
			frame.theme.closeListener.overlayClosed();
		}
	}
}
