/*
 * Parses rich-content XML with SAX into a given content, using itself as the handler. Each text
 * element's attributes become the content's current style, its character data is gathered, and at
 * its end the text is appended as a run in that style; other elements add nothing.
 */
package com.bravirel.jbuddy.richcontent;

import java.io.IOException;
import java.io.Reader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reads the XML that {@link RichContent#toXml()} writes back into a content.
 */
public class RichContentParser extends DefaultHandler {
    private static final RichContentParser instance = new RichContentParser();

    private RichContent content;
    private StringBuffer text;

    public static RichContentParser getInstance() {
        return instance;
    }

    /** Appends the runs of the XML to a content. */
    public synchronized void parse(RichContent into, Reader xml) throws IOException {
        // The handler fields are shared by every caller of the one instance, hence the lock;
        // content is cleared in finally even when parsing fails.
        content = into;
        try {
            SAXParserFactory.newInstance().newSAXParser().parse(new InputSource(xml), this);
        } catch (SAXException e) {
            throw new IOException(e);
        } catch (ParserConfigurationException e) {
            throw new IOException(e);
        } finally {
            content = null;
        }
    }

    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        if (qName.equals("text")) {
            new RichContentStyle(attributes).applyTo(content);
            text = new StringBuffer();
        }
    }

    public void characters(char[] ch, int start, int length) {
        if (text != null) {
            // The parser may split one text over several calls, so pieces are buffered; text
            // outside a text element is dropped.
            text.append(ch, start, length);
        }
    }

    public void endElement(String uri, String localName, String qName) {
        if (qName.equals("text")) {
            content.append(text.toString());
            text = null;
        }
    }
}
