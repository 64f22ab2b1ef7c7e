package com.bravirel.core;

/**
 * Receives the pieces of a line that a {@link LineParser} splits.
 */
public abstract class LineHandler {

    /** Receives a run of plain text. */
    public abstract void appendText(String text);

    /** Receives a link: its address and the text shown for it. */
    public abstract void appendLink(String url, String text);
}
