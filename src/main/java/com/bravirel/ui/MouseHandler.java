/*
 * Sends a window's mouse presses and drags to the drag tracker and resets the tracker on release,
 * so each press, drag and release sequence runs on the tracker's own state.
 */
package com.bravirel.ui;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;

/**
 * Drags a window tracked by a {@link DragTracker}.
 */
class MouseHandler extends MouseInputAdapter {
    private final DragTracker tracker;

    MouseHandler(DragTracker tracker, SyntheticAccess unused) {
        this.tracker = tracker;
    }

    public void mousePressed(MouseEvent e) {
        DragTracker.handlePress(this.tracker, e);
    }

    public void mouseDragged(MouseEvent e) {
        DragTracker.handleDrag(this.tracker, e);
    }

    public void mouseReleased(MouseEvent e) {
        DragTracker.reset(this.tracker);
    }
}
