package com.bravirel.util;

import java.awt.Desktop;
import java.net.URI;

/**
 * Opens addresses in the desktop's browser.
 */
public final class BrowserLauncher {

    private BrowserLauncher() {
    }

    /**
     * Hands the address to the desktop's browser; throws where there is none.
     */
    public static void openURL(String url) throws Exception {
        Desktop.getDesktop().browse(new URI(url));
    }
}
