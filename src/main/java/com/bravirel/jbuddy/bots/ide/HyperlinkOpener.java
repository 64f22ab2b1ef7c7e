/*
 * Hyperlink listener for the about frame that opens activated links in the system browser through
 * BrowserLauncher.
 */
package com.bravirel.jbuddy.bots.ide;

import com.bravirel.util.BrowserLauncher;

import java.net.URL;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class HyperlinkOpener implements HyperlinkListener {

    private final AboutFrame frame;

    HyperlinkOpener( AboutFrame frame ) {

        this.frame = frame;

    }


    public void hyperlinkUpdate( HyperlinkEvent event ) {

        // Entered and exited hover events fall through; only an activated link launches the
        // browser.
        if( ClientTreeNode.updating || event.getEventType() == HyperlinkEvent.EventType.ACTIVATED ) {

            URL url = event.getURL();
            try{
                BrowserLauncher.openURL( url.toExternalForm() );

            }
            catch( Exception ex ) {

                // Any exception from building the URL string or launching the browser is swallowed
                // here and signalled only by a beep.
                frame.getToolkit().beep();

            }

        }

    }

}
