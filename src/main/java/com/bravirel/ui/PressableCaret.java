package com.bravirel.ui;

import java.awt.Rectangle;

import javax.swing.text.DefaultCaret;

/**
 * Caret of a {@link PressableControl}. While the control tracks its viewport
 * itself, the caret scrolls the text only while a mouse button is held on it,
 * so that appended text does not pull the view to the end.
 */
class PressableCaret extends DefaultCaret {
    private final PressableControl control;

    PressableCaret(PressableControl control) {
        this.control = control;
    }

    protected void adjustVisibility(Rectangle nloc) {
        if (!this.control.getTrackViewport() || PressableControl.isMouseDown(this.control)) {
            super.adjustVisibility(nloc);
        }
    }
}
