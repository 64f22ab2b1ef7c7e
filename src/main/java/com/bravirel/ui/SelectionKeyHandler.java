/*
 * On Escape, closes the overlay through its capture settings, then calls the close listener's
 * overlayClosed rather than onCapture; other keys are ignored.
 */
package com.bravirel.ui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Cancels the selection on a {@link SelectionOverlay} on Escape.
 */
class SelectionKeyHandler extends KeyAdapter {
    private final SelectionOverlay overlay;

    SelectionKeyHandler(SelectionOverlay overlay) {
        this.overlay = overlay;
    }

    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
            this.overlay.settings.closeOverlay();
            this.overlay.settings.closeListener.overlayClosed();
        }
    }
}
