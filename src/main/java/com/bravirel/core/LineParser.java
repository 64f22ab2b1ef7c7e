package com.bravirel.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Splits a line of plain text into text and links (addresses with a scheme,
 * such as http://host/path).
 */
public class LineParser {

    private static final Pattern LINK = Pattern.compile("\\b[a-zA-Z][a-zA-Z0-9+.-]*://[^\\s<>\"]+");

    /**
     * Hands the runs of text and the links of a line, in order, to the handler.
     */
    public void parse(String line, LineHandler out) {
        Matcher matcher = getPattern().matcher(line);
        int start = 0;
        while (matcher.find()) {
            if (matcher.start() > start) {
                out.appendText(line.substring(start, matcher.start()));
            }
            out.appendLink(toUrl(matcher.group()), matcher.group());
            start = matcher.end();
        }
        if (start < line.length()) {
            out.appendText(line.substring(start));
        }
    }

    /** The pattern of a link. */
    protected Pattern getPattern() {
        return LINK;
    }

    /** The address of a link found in the text. */
    protected String toUrl(String link) {
        return link;
    }
}
