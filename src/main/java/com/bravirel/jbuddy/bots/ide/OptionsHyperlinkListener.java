package com.bravirel.jbuddy.bots.ide;

import com.bravirel.util.BrowserLauncher;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Opens the links of the script editor in the browser; beeps where there is none.
 */
class OptionsHyperlinkListener implements HyperlinkListener {

    private final OptionsMenu menu;

    OptionsHyperlinkListener(OptionsMenu menu) {
        this.menu = menu;
    }

    public void hyperlinkUpdate(HyperlinkEvent e) {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            try {
                BrowserLauncher.openURL(e.getURL().toExternalForm());
            } catch (Exception x) {
                menu.getToolkit().beep();
            }
        }
    }
}
