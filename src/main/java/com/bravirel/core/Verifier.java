package com.bravirel.core;

/**
 * Checks the platform the program runs on.
 */
public final class Verifier {

    private Verifier() {
    }

    /**
     * Whether the name of the operating system starts with the given name.
     */
    public static boolean check(String osName) {
        return System.getProperty("os.name", "").startsWith(osName);
    }
}
