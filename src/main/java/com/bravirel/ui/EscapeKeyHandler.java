package com.bravirel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EscapeKeyHandler extends KeyAdapter {
	private final SelectionPanel frame;

	EscapeKeyHandler(final SelectionPanel frame, final SyntheticAccess unused) {
		this.frame = frame;
	}

	@Override
	public void keyPressed(final KeyEvent e) {
		if (e.getKeyCode() == 27) {
			frame.theme.closeOverlay();
			frame.theme.closeListener.show();
		}
	}
}
