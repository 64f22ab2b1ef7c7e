/*
 * Reads a string of markup into a RichDocument through the tokenizer of an HtmlParserFactory, then
 * checks the plain text and the character attributes found at given offsets. The first test also
 * writes the document back through the factory's tag handler and expects the input markup
 * unchanged; the second test uses private-use marker characters in place of tags.
 */
package com.bravirel.markup.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bravirel.export.xml.RichDocument;

import java.awt.Color;
import java.io.StringReader;
import java.io.StringWriter;

import javax.swing.text.AttributeSet;
import javax.swing.text.StyleConstants;

import org.junit.Test;

public class HtmlParserFactoryTest {

  private static RichDocument read (String html) throws Exception {
    HtmlParserFactory kit = new HtmlParserFactory();
    RichDocument doc = new RichDocument();
    // The same factory supplies the tokenizer and is also passed to its load call, so the returned
    // document holds only what load inserted.
    kit.createTokenizer().load(new StringReader(html), kit, doc);
    return doc;
  }

  private static AttributeSet at (RichDocument doc, int offset) {
    return doc.getCharacterElement(offset).getAttributes();
  }

  @Test
  public void readsStylesAndFontsAndWritesThemBack () throws Exception {
    RichDocument doc = read("<b>b</b><i>i</i><u>u</u> <font color=\"#0000ff\" face=\"Serif\" size=\"5\">f</font> a&lt;b<br>c");
    // The entity &lt; is stored as a single '<' and the br tag as a newline, so the offsets are
    // b=0, i=1, u=2, f=4 and a=6.
    assertEquals("biu f a<b\nc", doc.getText(0, doc.getLength()));
    assertTrue(StyleConstants.isBold(at(doc, 0)));
    assertFalse(StyleConstants.isBold(at(doc, 1)));
    assertTrue(StyleConstants.isItalic(at(doc, 1)));
    assertTrue(StyleConstants.isUnderline(at(doc, 2)));
    AttributeSet font = at(doc, 4);
    assertEquals(Color.blue, StyleConstants.getForeground(font));
    assertEquals("Serif", StyleConstants.getFontFamily(font));
    // Font size 5 on the HTML scale of 1 to 7 is stored as 18 points.
    assertEquals(18, StyleConstants.getFontSize(font));
    // the end of FONT drops the whole style
    assertEquals(null, at(doc, 6).getAttribute(StyleConstants.Foreground));
    StringWriter out = new StringWriter();
    new HtmlParserFactory().createTagHandler().writeDocument(out, doc);
    assertEquals("<b>b</b><i>i</i><u>u</u> <font color=\"#0000ff\" face=\"Serif\" size=\"5\">f</font> a&lt;b<br>c",
        out.toString());
  }

  @Test
  public void markersInTheTextSwitchStylesAndSetPaletteAndValueColours () throws Exception {
    // The markers and the characters between them leave nothing in the text, which is why only
    // "abc" remains. Those before b make it bold and red, and those before c end bold and take
    // green from the written value #00ff00.
    RichDocument doc = read("a\ufffa\ufffd5\ufffeb\ufffb\ufffc#00ff00\ufffec");
    assertEquals("abc", doc.getText(0, doc.getLength()));
    assertFalse(StyleConstants.isBold(at(doc, 0)));
    assertTrue(StyleConstants.isBold(at(doc, 1)));
    assertEquals(Color.red, StyleConstants.getForeground(at(doc, 1)));
    assertFalse(StyleConstants.isBold(at(doc, 2)));
    assertEquals(Color.green, StyleConstants.getForeground(at(doc, 2)));
  }
}
