/*
 * Checks RichContent's XML round trip and its tokenizer. The first test sets every style,
 * including text and a URL that need escaping, then parses the XML back. It compares the XML, the
 * formatted plain text, and the colour and URL the tokens report. The second test follows token
 * codes through a sequence of style changes and appends.
 */
package com.bravirel.jbuddy.richcontent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.StringReader;

import org.junit.Test;

public class RichContentTest {

    @Test
    public void xmlReadsBackAsTheSameRunsAndStyles() throws Exception {
        RichContent content = new RichContent();
        // Angle brackets, ampersand, quotes, newline and tab must survive toXml and parsing
        // unchanged.
        content.append("a <b> & \"c\"\n\td");
        content.setBold(true);
        content.setItalic(true);
        content.setStrikeThrough(true);
        content.setSubscript(true);
        content.setSuperscript(true);
        content.setUnderline(true);
        content.setColor(0);
        content.setBackgroundColor(0x00ff80);
        content.setFont("Serif");
        content.setFontSize(14);
        content.setUrl("http://host/?a=1&b=\"2\"");
        content.append("styled");
        RichContent read = new RichContent();
        RichContentParser.getInstance().parse(read, new StringReader(content.toXml()));
        assertEquals(content.toXml(), read.toXml());
        // The formatter joins the text of all runs and drops every style.
        assertEquals("a <b> & \"c\"\n\tdstyled", new RichContentFormatter().format(read));
        RichContentTokenizer tokens = new RichContentTokenizer(read);
        tokens.nextToken();
        // After the first token the colour still reads -1, the value for no colour.
        assertEquals(-1, tokens.getColor());
        // Advances until code 101 comes again, where the styled run's colour and URL are read.
        while (tokens.nextToken() != 101) {
        }
        // black is a colour, not none
        assertEquals(0, tokens.getColor());
        assertEquals("http://host/?a=1&b=\"2\"", tokens.getUrl());
    }

    @Test
    public void tokensFollowTheStyleChangesAndText() {
        RichContent content = new RichContent();
        content.append("plain");
        content.setBold(true);
        content.setColor(0xff0000);
        content.append("red");
        content.setBold(false);
        content.setColor(-1);
        content.append("off");
        content.append("same");
        RichContentTokenizer tokens = new RichContentTokenizer(content);
        // Code 101 comes once for each of the four appends. A pair 201, 301 sits before "red" and
        // before "off", where bold and colour changed, and none before "same", where nothing
        // changed.
        int[] expected = { 101, 201, 301, 101, 201, 301, 101, 101 };
        for (int i = 0; i < expected.length; i++) {
            assertTrue(tokens.hasMoreTokens());
            assertEquals(expected[i], tokens.nextToken());
            if (i == 2) {
                // By index 2, both the bold and the colour change made before "red" have been
                // reported.
                assertTrue(tokens.isBold());
                assertEquals(0xff0000, tokens.getColor());
            } else if (i == 6) {
                assertEquals("off", tokens.getText());
                assertFalse(tokens.isBold());
                assertEquals(-1, tokens.getColor());
                // With no URL set, the tokenizer reports an empty string rather than null.
                assertEquals("", tokens.getUrl());
            }
        }
        // Eight tokens exhaust the content.
        assertFalse(tokens.hasMoreTokens());
    }
}
