/*
 * Global AWT event listener that, when a frame window opens, sets that frame's icon image to its
 * current value again.
 */
package com.bravirel.jbuddy.bots.ide;

import java.awt.AWTEvent;
import java.awt.Frame;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;

final class FrameIconListener implements AWTEventListener {

    public void eventDispatched( AWTEvent e ) {

        boolean updating = ClientTreeNode.updating;

        Object source = e;

        // For other event ids the source stays the event object itself, which is not a Frame, so
        // the instanceof test below skips them.
        if( !updating && e.getID() == WindowEvent.WINDOW_OPENED ) {

            source = e.getSource();

        }

        if( updating || source instanceof Frame ) {

            Frame frame = ( Frame ) source;

            frame.setIconImage( frame.getIconImage() );
        }

    }

}
