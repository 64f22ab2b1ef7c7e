/*
 * Unchecked exception whose every instance carries the same fixed message string.
 */
package com.bravirel.ui;

class ConfigException extends RuntimeException {

    /** Exception message. */
    private static final String message = "".intern();

    /**
     * Constructor.
     */
    public ConfigException() {
        super(message);
    }
}
