package com.bravirel.core;

import java.util.regex.Pattern;

/**
 * A {@link LineParser} that also finds links without a scheme (www.host) and
 * mail addresses, and leaves punctuation that ends a sentence out of a link.
 */
public class ExtendedLineParser extends LineParser {

    private static final Pattern LINK = Pattern.compile(
        "(\\b[a-zA-Z][a-zA-Z0-9+.-]*://|\\bwww\\.)[^\\s<>\"]*[^\\s<>\".,;:!?)]"
        + "|\\b[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");

    protected Pattern getPattern() {
        return LINK;
    }

    protected String toUrl(String link) {
        if (link.startsWith("www.")) {
            return "http://" + link;
        }
        if (link.indexOf("://") < 0) {
            return "mailto:" + link;
        }
        return link;
    }
}
