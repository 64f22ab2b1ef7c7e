/*
 * Drives LineParser and ExtendedLineParser through a Recorder that writes plain text as is and
 * links as [url|text]. Each expected string therefore shows where the parser split a line and what
 * address it gave each link. Also checks that CodeFormatter formats only the codes it knows.
 */
package com.bravirel.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LineParserTest {

    /** Records what the parser hands on, links in brackets. */
    static class Recorder extends LineHandler {
        final StringBuilder out = new StringBuilder();

        public void appendText(String text) {
            out.append(text);
        }

        public void appendLink(String url, String text) {
            out.append('[').append(url).append('|').append(text).append(']');
        }
    }

    private static String parse(LineParser parser, String line) {
        Recorder recorder = new Recorder();
        parser.parse(line, recorder);
        return recorder.out.toString();
    }

    @Test
    public void splitsALineWithTwoLinks() {
        assertEquals("see [http://a.org/x|http://a.org/x] and [ftp://b.net|ftp://b.net] now",
            parse(new LineParser(), "see http://a.org/x and ftp://b.net now"));
        // An empty line produces no calls at all.
        assertEquals("", parse(new LineParser(), ""));
    }

    @Test
    public void extendedParserFindsHostsAndMailAndLeavesEndPunctuationOut() {
        assertEquals("at [http://www.a.org|www.a.org], [mailto:bo@c.org|bo@c.org] or [https://d.io/p|https://d.io/p].",
            parse(new ExtendedLineParser(), "at www.a.org, bo@c.org or https://d.io/p."));
        // A lone www with no host after it stays plain text.
        assertEquals("plain www text", parse(new ExtendedLineParser(), "plain www text"));
    }

    @Test
    public void codeFormatterNamesKnownCodesOnly() {
        assertEquals("40", CodeFormatter.formatCode(40));
        // 41 is not a known code, so formatCode gives an empty string and format returns the text
        // untouched.
        assertEquals("", CodeFormatter.formatCode(41));
        assertEquals("abc", CodeFormatter.format(10, "A b C"));
        assertEquals("A b C", CodeFormatter.format(41, "A b C"));
    }
}
