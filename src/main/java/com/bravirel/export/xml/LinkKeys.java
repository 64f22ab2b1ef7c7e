package com.bravirel.export.xml;

/**
 * The attribute keys under which a document keeps links and emoticons.
 */
public class LinkKeys {
    /** The key of a {@link UrlInfo}. */
    public static final Object URL_KEY = new LinkKeys("url");

    /** The key of an {@link ElementInfo}. */
    public static final Object COMPONENT_KEY = new LinkKeys("component");

    private final String name;

    private LinkKeys(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
