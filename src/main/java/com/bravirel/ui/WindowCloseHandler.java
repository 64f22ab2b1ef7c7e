/*
 * When a window it listens to closes, asks its DragTracker to stop tracking that window through
 * DragTracker.untrackFor. The only non-private constructor takes a CloseHandlerTag, which it
 * ignores.
 */
package com.bravirel.ui;

import java.awt.Window;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class WindowCloseHandler extends WindowAdapter {
    private final DragTracker owner;

    private WindowCloseHandler(DragTracker dragTracker) {
        this.owner = dragTracker;
    }

    public void windowClosed(WindowEvent e) {
        Window window = e.getWindow();
        DragTracker.untrackFor(this.owner, window);
    }

    WindowCloseHandler(DragTracker dragTracker, CloseHandlerTag tag) {
        this(dragTracker);
    }
}
