/*
 * On each window-opened event, asks the tracker whether the new window qualifies and attaches it
 * if so; every other event id is ignored.
 */
package com.bravirel.ui;

import java.awt.AWTEvent;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;

/**
 * Tracks each sticky window of a {@link DragTracker} as it opens.
 */
class GlobalEventListener implements AWTEventListener {
    private final DragTracker tracker;

    GlobalEventListener(DragTracker tracker, SyntheticAccess unused) {
        this.tracker = tracker;
    }

    public void eventDispatched(AWTEvent event) {
        if (event.getID() == WindowEvent.WINDOW_OPENED) {
            // The id check comes first, so the cast to WindowEvent only happens for window events.
            Window window = ((WindowEvent) event).getWindow();
            if (DragTracker.accepts(this.tracker, window)) {
                DragTracker.attach(this.tracker, window);
            }
        }
    }
}
