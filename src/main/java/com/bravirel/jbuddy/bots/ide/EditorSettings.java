/*
 * Reads and writes the script editor's auto-save and line-number flags in the given Preferences
 * node, under keys "autoSave" and "lineNumbers"; each flag reads false until it has been stored.
 */
package com.bravirel.jbuddy.bots.ide;

import java.util.prefs.Preferences;

/**
 * The script editor's options, kept in the user's preferences.
 */
class EditorSettings {

    private final Preferences preferences;

    EditorSettings(Preferences preferences) {
        this.preferences = preferences;
    }

    boolean isAutoSave() {
        return preferences.getBoolean("autoSave", false);
    }

    void setAutoSave(boolean autoSave) {
        preferences.putBoolean("autoSave", autoSave);
    }

    boolean isLineNumbers() {
        return preferences.getBoolean("lineNumbers", false);
    }

    void setLineNumbers(boolean lineNumbers) {
        preferences.putBoolean("lineNumbers", lineNumbers);
    }
}
