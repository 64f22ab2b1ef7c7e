package com.bravirel.core;

/**
 * Names of the protocol codes, and the form a name takes under each.
 */
public final class CodeFormatter {

    /** The protocol codes this program knows. */
    private static final int[] CODES = { 10, 20, 30, 40, 50, 60, 70, 99 };

    private CodeFormatter() {
    }

    /**
     * Returns the label of a protocol code, or "" for a code that is not known.
     */
    public static String formatCode(int code) {
        for (int i = 0; i < CODES.length; i++) {
            if (CODES[i] == code) {
                return String.valueOf(code);
            }
        }
        return "";
    }

    /**
     * Returns the form a name is compared in under a protocol: without blanks
     * and in lower case; a code that is not known leaves the name as it is.
     */
    public static String format(int code, String name) {
        if (formatCode(code).length() == 0) {
            return name;
        }
        return name.replaceAll("\\s", "").toLowerCase();
    }
}
