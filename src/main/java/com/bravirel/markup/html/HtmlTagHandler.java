/*
 * Exports a document as HTML when the inherited richContent is set, and otherwise leaves every
 * step to the XML exporter. During an HTML pass the output writer is kept in html and writer is
 * null; writeElement then writes each leaf as one run wrapped in tags built from its attributes,
 * while non-leaf elements write nothing of their own.
 */
package com.bravirel.markup.html;

import com.bravirel.export.xml.AttributeMapper;
import com.bravirel.export.xml.ElementInfo;
import com.bravirel.export.xml.UrlInfo;
import com.bravirel.export.xml.XmlExporter;

import java.awt.Color;
import java.io.IOException;
import java.io.Writer;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Element;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.StyleSheet;

/**
 * Writes a document as an HTML fragment: each run of text in its font,
 * colour, bold, italic, underline and link tags, emoticons as their text.
 * Plain text and {@code exportDocument} go as in {@link XmlExporter}.
 */
public class HtmlTagHandler extends XmlExporter {

  private static final StyleSheet css = new StyleSheet();

  /** The writer of the HTML while a document is written, else null. */
  private Writer html;

  protected void writeContent () throws BadLocationException, IOException {
    html = richContent != null ? writer : null;
    if (html == null) {
      super.writeContent();
      return;
    }
    // With writer null for the pass, html is the only handle on the output; finally restores
    // writer and clears html even when writing throws.
    writer = null;
    try {
      super.writeContent();
    } finally {
      writer = html;
      html = null;
    }
  }

  protected void writeElement (Element element, int start, int length)
      throws BadLocationException, IOException {
    if (html == null) {
      super.writeElement(element, start, length);
    } else if (element.isLeaf()) {
      AttributeSet set = element.getAttributes();
      ElementInfo info = AttributeMapper.getElementInfo(set);
      // An element with ElementInfo writes that info's text instead of the document's characters.
      writeRun(info != null ? info.getText() : document.getText(start, length), set);
    }
  }

  private void writeRun (String text, AttributeSet set) throws IOException {
    StringBuffer open = new StringBuffer();
    StringBuffer close = new StringBuffer();
    Color color = (Color) set.getAttribute(StyleConstants.Foreground);
    Object face = set.getAttribute(StyleConstants.FontFamily);
    Object size = set.getAttribute(StyleConstants.FontSize);
    if (color != null || face != null || size != null) {
      open.append("<font");
      // OR-ing in 0x1000000 pads to six digits before the leading 1 is cut: blue 0x0000ff becomes
      // "10000ff", then "0000ff".
      if (color != null) open.append(" color=\"#").append(Integer.toHexString(0x1000000 | color.getRGB() & 0xffffff).substring(1)).append('"');
      if (face != null) open.append(" face=\"").append(escape(face.toString())).append('"');
      // FontSize must hold an Integer, or the cast fails.
      if (size != null) open.append(" size=\"").append(htmlSize(((Integer) size).intValue())).append('"');
      open.append('>');
      // Tags open as font, a, b, i, u; close is filled from the front, so bold italic gives
      // "<b><i>" and "</i></b>".
      close.insert(0, "</font>");
    }
    UrlInfo url = AttributeMapper.getUrlInfo(set);
    if (url != null) tag(open, close, "a href=\"" + escape(url.getUrl()) + "\"", "a");
    if (StyleConstants.isBold(set)) tag(open, close, "b", "b");
    if (StyleConstants.isItalic(set)) tag(open, close, "i", "i");
    if (StyleConstants.isUnderline(set)) tag(open, close, "u", "u");
    html.write(open.toString());
    // Escaping first keeps the inserted <br> from being escaped.
    html.write(escape(text).replaceAll("\n", "<br>"));
    html.write(close.toString());
  }

  private static void tag (StringBuffer open, StringBuffer close, String start, String end) {
    open.append('<').append(start).append('>');
    close.insert(0, "</" + end + ">");
  }

  /** The smallest HTML size, 1 to 7, at least as large as a point size. */
  private static int htmlSize (int points) {
    int size = 1;
    while (size < 7 && css.getPointSize(size) < points) size++;
    return size;
  }

  private static String escape (String text) {
    // & is replaced first, so the ampersands of the other entities aren't escaped again.
    return text.replaceAll("&", "&amp;").replaceAll("<", "&lt;").replaceAll(">", "&gt;")
        .replaceAll("\"", "&quot;");
  }
}
