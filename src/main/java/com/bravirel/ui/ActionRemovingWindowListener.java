/*
 * When the owning dialog closes, unregisters one action listener from it and then removes itself
 * from the dialog's window listeners.
 */
package com.bravirel.ui;

import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class ActionRemovingWindowListener extends WindowAdapter {
    private final ActionListener listener;
    private final ActionDialog owner;

    ActionRemovingWindowListener(ActionDialog dialog,
            ActionListener listener) {
        this.owner = dialog;
        this.listener = listener;
    }

    public void windowClosed(WindowEvent e) {
        this.owner.unregisterActionListener(this.listener);
        // Removing itself after the first close means a later close of the same dialog does not
        // unregister the listener a second time.
        this.owner.removeWindowListener(this);
    }
}
