/*
 * Tests RichContentLoader, which fills a RichDocument from rich-content XML, plain text or a
 * RichContent object, and XmlExporter, which writes a document back out. Each test reads the
 * result through the character attributes at chosen offsets. AttributeMapper yields the emoticon
 * or URL info stored there, and StyleConstants gives the font styles. Every load takes a
 * ParserFactory, and the XML tests set a text sink from FlagCatalog before calling load.
 */
package com.bravirel.export.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.bravirel.jbuddy.richcontent.RichContent;
import com.bravirel.registry.flags.FlagCatalog;
import com.bravirel.spell.ui.RuntimeChecks;

import java.awt.Color;
import java.io.StringReader;
import java.io.StringWriter;

import javax.swing.text.AttributeSet;
import javax.swing.text.StyleConstants;

import org.junit.Test;

public class RichContentLoaderTest {

    /**
     * Returns the attributes of the character element covering offset, that is, of the whole run
     * that character belongs to.
     */
    private static AttributeSet at(RichDocument doc, int offset) {
        return doc.getCharacterElement(offset).getAttributes();
    }

    @Test
    public void loadTurnsStylesEmoticonsAndLinksIntoAttributes() throws Exception {
        String xml = "<content><text>hi :) </text>"
            + "<text bold=\"true\" color=\"ff0000\" font=\"Serif\" size=\"18\">red</text>"
            + "<text url=\"http://host/\">link</text><text>end</text></content>";
        RichDocument doc = new RichDocument();
        RichContentLoader loader = new RichContentLoader();
        loader.setTextSink(FlagCatalog.getInstance().getEntryByCode(10));
        loader.load(new StringReader(xml), new ParserFactory(), doc);
        // The emoticon takes a single character at offset 3, so "hi :) " becomes five characters.
        // "red" then starts at offset 5, "link" at 8 and "end" at 12, and the offsets read below
        // fall inside those runs.
        assertEquals("hi   redlinkend", doc.getText(0, doc.getLength()));
        // The emoticon character keeps its source text ":)" in its element info.
        assertEquals(":)", AttributeMapper.getElementInfo(at(doc, 3)).getText());
        AttributeSet red = at(doc, 5);
        assertTrue(StyleConstants.isBold(red));
        // The color attribute "ff0000" is read as an RGB hex value, equal to Color.red.
        assertEquals(Color.red, StyleConstants.getForeground(red));
        assertEquals("Serif", StyleConstants.getFontFamily(red));
        assertEquals(18, StyleConstants.getFontSize(red));
        AttributeSet link = at(doc, 8);
        assertEquals("http://host/", AttributeMapper.getUrlInfo(link).getUrl());
        // bold switched off, colour -1 and no font or size remove the attributes again
        assertFalse(StyleConstants.isBold(link));
        assertNull(link.getAttribute(StyleConstants.Foreground));
        assertNull(link.getAttribute(StyleConstants.FontFamily));
        AttributeSet end = at(doc, 13);
        // The run after the link carries neither URL nor emoticon info, so attributes do not leak
        // from one run into the next.
        assertNull(AttributeMapper.getUrlInfo(end));
        assertNull(AttributeMapper.getElementInfo(end));
    }

    @Test
    public void loadPlainKeepsLinesAndLinksUrlsAlsoThroughACopy() throws Exception {
        RichContentLoader loader = new RichContentLoader();
        RichDocument doc = new RichDocument();
        // Plain loading keeps the newline and links the bare host without its full stop. Offset 4
        // is the host's first character and offset 16 is the full stop.
        loader.loadPlain(new StringReader("see www.host.org.\nnext"), new ParserFactory(), doc);
        assertEquals("see www.host.org.\nnext", doc.getText(0, doc.getLength()));
        assertEquals("http://www.host.org", AttributeMapper.getUrlInfo(at(doc, 4)).getUrl());
        assertNull(AttributeMapper.getUrlInfo(at(doc, 16)));
        // the copy shares the parser and gets its own line handler
        RichDocument copied = new RichDocument();
        new RichContentLoader(loader).loadPlain(new StringReader("a http://x.org/ b"), new ParserFactory(), copied);
        assertEquals("a http://x.org/ b", copied.getText(0, copied.getLength()));
        assertEquals("http://x.org/", AttributeMapper.getUrlInfo(at(copied, 2)).getUrl());
    }

    @Test
    public void textTypedNextToAnEmoticonStaysText() throws Exception {
        RuntimeChecks pane = new RuntimeChecks();
        // The pane's own editor kit supplies the loader, so loading and the later typing go
        // through the same kit and document.
        ParserFactory kit = (ParserFactory) pane.getEditorKit();
        RichContentLoader loader = kit.createTokenizer();
        loader.setTextSink(FlagCatalog.getInstance().getEntryByCode(10));
        loader.load(new StringReader("<content><text>hi :)</text></content>"), kit, (RichDocument) pane.getDocument());
        pane.setCaretPosition(pane.getDocument().getLength());
        pane.replaceSelection(" there");
        // The typed text lands from offset 4, right after the emoticon at offset 3. It must carry
        // no emoticon info, so the emoticon's attributes do not spread to new input.
        assertEquals("hi   there", pane.getText());
        assertNull(AttributeMapper.getElementInfo(at((RichDocument) pane.getDocument(), 4)));
    }

    @Test
    public void loadContentRendersAContentBuiltInCode() throws Exception {
        RichContent content = new RichContent();
        content.append("plain ");
        content.setItalic(true);
        content.append("italic");
        RichDocument doc = new RichDocument();
        // The content's runs become attributes directly: offset 0 lies in "plain " and offset 6 is
        // the first character of "italic".
        new RichContentLoader().loadContent(content, new ParserFactory(), doc);
        assertEquals("plain italic", doc.getText(0, doc.getLength()));
        assertFalse(StyleConstants.isItalic(at(doc, 0)));
        assertTrue(StyleConstants.isItalic(at(doc, 6)));
    }

    @Test
    public void exportRunsButHiddenElementNamesLeaveItEmpty() throws Exception {
        RichDocument doc = new RichDocument();
        new RichContentLoader().loadPlain(new StringReader("some text"), new ParserFactory(), doc);
        StringWriter xml = new StringWriter();
        // For this document, writeDocument and exportDocument both produce what an empty
        // RichContent produces, and writePlainDocument writes nothing. Comparing with new
        // RichContent().toXml() avoids spelling that XML out.
        new XmlExporter().writeDocument(xml, doc);
        assertEquals(new RichContent().toXml(), xml.toString());
        StringWriter plain = new StringWriter();
        new XmlExporter().writePlainDocument(plain, doc);
        assertEquals("", plain.toString());
        RichContent content = new RichContent();
        new XmlExporter().exportDocument(content, doc);
        assertEquals(new RichContent().toXml(), content.toXml());
    }
}
