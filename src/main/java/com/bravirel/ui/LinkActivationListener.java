/*
 * Opens an activated hyperlink through the toolbar panel using the URL's external string form;
 * entered and exited events are ignored.
 */
package com.bravirel.ui;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class LinkActivationListener implements HyperlinkListener {
    private final ToolbarPanel panel;

    LinkActivationListener(ToolbarPanel toolbarPanel) {
        this.panel = toolbarPanel;
    }

    public void hyperlinkUpdate(HyperlinkEvent hyperlinkEvent) {
        if (hyperlinkEvent.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            this.panel.openUrl(hyperlinkEvent.getURL().toExternalForm());
        }
    }
}
