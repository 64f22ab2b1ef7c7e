package com.bravirel.export.xml;

import com.bravirel.registry.flags.FlagIcon;

/**
 * An emoticon in a document: its icon and the text it was found as.
 */
public class ElementInfo {
    private final FlagIcon icon;
    private final String text;

    public ElementInfo(FlagIcon icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public FlagIcon getIcon() {
        return icon;
    }

    /** The text the emoticon stands for, given back on export. */
    public String getText() {
        return text;
    }
}
