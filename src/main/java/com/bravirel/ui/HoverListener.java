/*
 * Sets the flat button's highlight flag when the pointer enters and clears it when it leaves, then
 * asks for a repaint so the change is drawn.
 */
package com.bravirel.ui;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Shows a flat button's border while the mouse is over it.
 */
class HoverListener extends MouseAdapter {
    private final FlatButton button;

    HoverListener(FlatButton button, SyntheticAccess unused) {
        this.button = button;
    }

    public void mouseEntered(MouseEvent e) {
        FlatButton.setHighlighted(this.button, true);
        this.button.repaint();
    }

    public void mouseExited(MouseEvent e) {
        FlatButton.setHighlighted(this.button, false);
        this.button.repaint();
    }
}
