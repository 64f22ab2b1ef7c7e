package com.bravirel.ui;

import java.awt.Point;

/**
 * Scrolls the options frame's view back to its top-left corner.
 */
class ViewportResetTask implements Runnable {

    private final OptionsFrame optionsFrame;

    ViewportResetTask(OptionsFrame optionsFrame) {
        this.optionsFrame = optionsFrame;
    }

    public void run() {
        optionsFrame.scrollPane.getViewport().setViewPosition(new Point(0, 0));
    }
}
