/*
 * Sends action events from an ActionDialog's OK and Cancel buttons to its ok() and cancel()
 * methods by comparing the event source by identity; events from any other source are ignored.
 */
package com.bravirel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class ButtonActionDispatcher implements ActionListener {
    private final ActionDialog owner;

    protected ButtonActionDispatcher(ActionDialog dialog) {
        this.owner = dialog;
    }

    public void actionPerformed(ActionEvent e) {
        Object source = e.getSource();
        if (source == this.owner.okButton) {
            this.owner.ok();
        } else if (source == this.owner.cancelButton) {
            this.owner.cancel();
        }
    }
}
