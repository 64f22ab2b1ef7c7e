/*
 * Calls the delete item's deleteSelection for each action event that item fires.
 */
package com.bravirel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Deletes the selection when its item is chosen.
 */
class MenuItemListener implements ActionListener {
    private final DeleteMenuItem item;

    MenuItemListener(DeleteMenuItem owner, DeleteMenuItem item, EditMenuContext context) {
        this.item = item;
        // The listener registers itself here, so creating it is all the wiring the item needs.
        item.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        this.item.deleteSelection();
    }
}
