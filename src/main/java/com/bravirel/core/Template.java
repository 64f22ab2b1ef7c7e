package com.bravirel.core;

/**
 * A notice to show the user: its text, in HTML.
 */
public class Template {

    private final String text;

    public Template(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
