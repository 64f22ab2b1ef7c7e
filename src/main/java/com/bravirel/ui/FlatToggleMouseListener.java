/*
 * Sets the flat toggle button's highlight flag when the pointer enters and clears it when it
 * leaves, requesting a repaint after each change.
 */
package com.bravirel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows a flat toggle button's border while the mouse is over it.
 */
class FlatToggleMouseListener extends MouseAdapter {
    private final FlatToggleButton button;

    FlatToggleMouseListener(FlatToggleButton button, SyntheticAccess unused) {
        this.button = button;
    }

    public void mouseEntered(MouseEvent e) {
        // The flag changes before repaint is requested, so the paint that follows reads the new
        // state.
        FlatToggleButton.setHighlighted(this.button, true);
        this.button.repaint();
    }

    public void mouseExited(MouseEvent e) {
        FlatToggleButton.setHighlighted(this.button, false);
        this.button.repaint();
    }
}
