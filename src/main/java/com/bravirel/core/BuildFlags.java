package com.bravirel.core;

/**
 * Switches fixed when the program is built.
 */
public final class BuildFlags {

    private BuildFlags() {
    }

    /** Whether flat buttons may be used at all. */
    public static boolean isFlatLookSupported() {
        return true;
    }

    /** Whether toggle buttons draw a border only on hover or selection. */
    public static boolean isFlatStyle() {
        return true;
    }

    /** Whether status bars show a resize grip rather than a dot. */
    public static boolean isGripStyle() {
        return true;
    }

    /** Whether the compact layout without grips and labels is used. */
    public static boolean isCompact() {
        return false;
    }

    /** Whether a control-click opens a popup like a right-click. */
    public static boolean isControlClickPopup() {
        return false;
    }

    /** Whether selections are painted translucent. */
    public static boolean useTranslucency() {
        return true;
    }

    /** Whether this is a demonstration build. */
    public static boolean isDemo() {
        return false;
    }

    /** Whether each frame carries its own menu bar. */
    public static boolean hasFrameMenuBars() {
        return true;
    }
}
