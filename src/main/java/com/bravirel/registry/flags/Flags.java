package com.bravirel.registry.flags;

/**
 * Receives what {@link FlagDetails#process(String, Flags)} finds in a text.
 */
public abstract class Flags {

    /** Receives a run of text that holds no emoticon. */
    public abstract void insertText(String text);

    /** Receives an emoticon and the text it was found as. */
    public abstract void insertComponent(FlagIcon icon, String text);
}
