/*
 * Lazily creates one shared settings holder whose editor settings are backed by the per-user
 * preferences node of this class's package, so their values outlive the run.
 */
package com.bravirel.jbuddy.bots.ide;

import java.util.prefs.Preferences;

/**
 * Keeps the IDE's settings from one run to the next.
 */
class SettingsManager {

    private static SettingsManager instance;

    private final EditorSettings editorSettings =
        new EditorSettings(Preferences.userNodeForPackage(SettingsManager.class));

    static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    EditorSettings getEditorSettings() {
        return editorSettings;
    }
}
