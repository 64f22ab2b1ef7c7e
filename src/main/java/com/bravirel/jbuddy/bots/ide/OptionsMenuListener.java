/*
 * Handles the options menu's two check items, telling them apart by event source. It stores the
 * item's new selection through the shared EditorSettings and applies it to the menu, so the choice
 * takes effect now and is found again on later reads of the preferences.
 */
package com.bravirel.jbuddy.bots.ide;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Applies and keeps the editor options ticked in the script editor's menu.
 */
class OptionsMenuListener implements ActionListener {

    private final OptionsMenu menu;

    OptionsMenuListener(OptionsMenu menu, ScriptPanel access) {
        this.menu = menu;
    }

    public void actionPerformed(ActionEvent e) {
        EditorSettings settings = OptionsMenu.getSettings();
        if (e.getSource() == OptionsMenu.getAutoSaveItem(menu)) {
            boolean on = OptionsMenu.getAutoSaveItem(menu).isSelected();
            settings.setAutoSave(on);
            menu.setAutoSave(on);
        } else if (e.getSource() == OptionsMenu.getLineNumbersItem(menu)) {
            boolean on = OptionsMenu.getLineNumbersItem(menu).isSelected();
            settings.setLineNumbers(on);
            menu.setLineNumbers(on);
        }
    }
}
