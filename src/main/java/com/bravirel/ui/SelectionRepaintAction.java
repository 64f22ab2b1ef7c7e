package com.bravirel.ui;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Reads the screen under a finished selection, once the cover is gone, and
 * hands it on.
 */
class SelectionRepaintAction implements ActionListener {
    private final SelectionMouseAdapter adapter;
    private final Rectangle selection;

    SelectionRepaintAction(SelectionMouseAdapter adapter, Rectangle selection) {
        this.adapter = adapter;
        this.selection = selection;
    }

    public void actionPerformed(ActionEvent e) {
        CaptureSettings settings = SelectionMouseAdapter.getTarget(this.adapter).theme;
        settings.closeOverlay();
        settings.closeListener.onCapture(PanelHost.getPanel(settings).capture(), this.selection);
    }
}
