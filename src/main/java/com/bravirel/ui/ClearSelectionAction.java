/*
 * When a selection is cancelled by a right-click, closes the overlay that covers the screen and
 * then tells the settings' callback that the selection was cancelled.
 */
package com.bravirel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Ends a selection cancelled by a right-click.
 */
class ClearSelectionAction implements ActionListener {
    private final SelectionMouseAdapter adapter;

    ClearSelectionAction(SelectionMouseAdapter adapter) {
        this.adapter = adapter;
    }

    public void actionPerformed(ActionEvent e) {
        CaptureSettings settings = SelectionMouseAdapter.getTarget(this.adapter).theme;
        settings.closeOverlay();
        settings.closeListener.overlayClosed();
    }
}
