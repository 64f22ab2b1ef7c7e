package com.bravirel.ui;

/**
 * Holds the screen being selected on, and shows or hides it on the event
 * thread.
 */
class PanelHost {
    ScreenTask panel;

    static ScreenTask getPanel(PanelHost host) {
        return host.panel;
    }
}
