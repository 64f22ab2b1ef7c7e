/*
 * A left press sets the anchor, and presses, moves and drags all update the selection. On release,
 * the overlay either closes without a result or passes its source and previousRect to onCapture.
 */
package com.bravirel.ui;

import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

/**
 * Selects a rectangle on a {@link SelectionOverlay} by dragging; a right-click
 * cancels.
 */
class SelectionMouseHandler extends MouseInputAdapter {
    private final SelectionOverlay overlay;

    SelectionMouseHandler(SelectionOverlay overlay) {
        this.overlay = overlay;
    }

    public void mousePressed(MouseEvent e) {
        // Only the left button starts a selection; other presses leave the anchor as it was.
        if (SwingUtilities.isLeftMouseButton(e)) {
            this.overlay.anchor = e.getPoint();
            this.overlay.updateSelection(e.getPoint());
        }
    }

    public void mouseMoved(MouseEvent e) {
        this.overlay.updateSelection(e.getPoint());
    }

    public void mouseDragged(MouseEvent e) {
        this.overlay.updateSelection(e.getPoint());
    }

    public void mouseReleased(MouseEvent e) {
        CaptureSettings settings = this.overlay.settings;
        // The right button is tested first, so a right release cancels even after a left press has
        // set the anchor.
        if (SwingUtilities.isRightMouseButton(e)) {
            settings.closeOverlay();
            settings.closeListener.overlayClosed();
        } else if (this.overlay.anchor != null) {
            settings.closeOverlay();
            settings.closeListener.onCapture(this.overlay.source, this.overlay.previousRect);
        }
    }
}
