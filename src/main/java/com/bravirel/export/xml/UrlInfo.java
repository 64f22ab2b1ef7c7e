package com.bravirel.export.xml;

/**
 * The address of a link in a document.
 */
public class UrlInfo {
    private final String url;

    public UrlInfo(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
