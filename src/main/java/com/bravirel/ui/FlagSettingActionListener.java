/*
 * Records that an action fired by setting element 0 of a boolean array passed in by the creator,
 * which the creator can check later.
 */
package com.bravirel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FlagSettingActionListener implements ActionListener {
    private final boolean[] flags;
    private final ActionDialog owner;

    FlagSettingActionListener(ActionDialog dialog, boolean[] flags) {
        this.owner = dialog;
        this.flags = flags;
    }

    public void actionPerformed(ActionEvent e) {
        // The array needs at least one element. The flag is only ever set to true here, never
        // cleared.
        this.flags[0] = true;
    }
}
