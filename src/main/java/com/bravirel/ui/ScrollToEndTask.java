/*
 * Maps the document's end offset to a view rectangle and scrolls the control so that rectangle
 * shows.
 */
package com.bravirel.ui;

import java.awt.Rectangle;

import javax.swing.text.BadLocationException;

/**
 * Scrolls a {@link PressableControl} to the end of its text.
 */
class ScrollToEndTask implements Runnable {
    private final PressableControl control;

    ScrollToEndTask(PressableControl control) {
        this.control = control;
    }

    public void run() {
        try {
            Rectangle end = this.control.modelToView(this.control.getDocument().getLength());
            // modelToView gives null while the control has no size yet, and then nothing scrolls.
            if (end != null) {
                this.control.scrollRectToVisible(end);
            }
        } catch (BadLocationException e) {
            e.printStackTrace();
        }
    }
}
