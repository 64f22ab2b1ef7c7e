/*
 * Calls the select-all item's selectAllText for each action event that item fires.
 */
package com.bravirel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Selects all the text when its item is chosen.
 */
class SelectAllListener implements ActionListener {
    private final SelectAllMenuItem item;

    SelectAllListener(SelectAllMenuItem owner, SelectAllMenuItem item, EditMenuContext context) {
        this.item = item;
        // The listener registers itself here, so creating it is all the wiring the item needs.
        item.addActionListener(this);
    }

    public void actionPerformed(ActionEvent e) {
        this.item.selectAllText();
    }
}
