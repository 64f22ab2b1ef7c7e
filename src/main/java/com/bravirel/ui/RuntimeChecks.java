package com.bravirel.ui;

import javax.swing.UIManager;

/**
 * Checks of the look and feel the program runs under.
 */
class RuntimeChecks {

    /** Whether the look and feel draws the platform's own widgets. */
    static boolean isNativeLookAndFeel() {
        return UIManager.getLookAndFeel().isNativeLookAndFeel();
    }

    /** Whether buttons keep their borders: under a native look and feel. */
    static boolean isFlatLookDisabled() {
        return isNativeLookAndFeel();
    }
}
