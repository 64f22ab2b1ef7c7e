package com.bravirel.markup.html;

import java.io.CharArrayReader;
import java.io.IOException;

import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLEditorKit;

/**
 * Obtains style information from an HTML source stream, and places it in an
 * {@link EditorContext}'s currently installed style.
 */

public class HtmlStyleCallback extends HTMLEditorKit.ParserCallback {

  /**
   * Every handler looks the style up again through EditorContext.styleOf, so a style installed
   * between callbacks is the one that gets changed.
   */
  private final EditorContext sink;

  protected HtmlStyleCallback (EditorContext sink) {
    this.sink = sink;
  }

  public void handleText (char[] data, int pos) {
    // Each text chunk gets a fresh reader, so no scanning state carries over from one callback to
    // the next.
    HtmlReader reader = new HtmlReader(new CharArrayReader(data));
    char ch;
    try {
      ch = reader.next();
      // '\uffff' marks the end of the stream; other marker chars are style commands
      while (ch != '\uffff') {
        switch (ch) {
          case '\ufffa':
            EditorContext.styleOf(sink).setBold(true);
            break;
          case '\ufffb':
            EditorContext.styleOf(sink).setBold(false);
            break;
          case '\ufff8':
            EditorContext.styleOf(sink).setItalic(true);
            break;
          case '\ufff9':
            EditorContext.styleOf(sink).setItalic(false);
            break;
          case '\ufff6':
            EditorContext.styleOf(sink).setUnderline(true);
            break;
          case '\ufff7':
            EditorContext.styleOf(sink).setUnderline(false);
            break;
          case '\ufffd':
            // The text after this marker is a decimal index into EditorContext.palette(); for
            // example, text "2" selects palette()[2].
            int index = Integer.parseInt(reader.text());
            EditorContext.styleOf(sink).setColor(
            						EditorContext.palette()[index]);
            break;
          case '\ufffc':
            // Unlike the palette marker, this one carries the color string itself and passes it
            // straight to setColor.
            EditorContext.styleOf(sink).setColor(reader.text());
            break;
          case '\ufffe':
            // The text after this marker is appended through the style.
            EditorContext.styleOf(sink).append(reader.text());
            break;
        }
        // Characters that match no case produce no style change before the next character is read.
        ch = reader.next();
      }
    } catch (IOException e) { ; }
  }

  public void handleSimpleTag (HTML.Tag tag, MutableAttributeSet set, int pos) {
    // A line break only appends a newline and returns before the color lookup below.
    if (tag == HTML.Tag.BR) {
      EditorContext.styleOf(sink).append("\n");
      return;
    }
    // Other empty tags are looked up by name in the tagColors table; a tag with an entry sets that
    // color, and one without changes nothing.
    String color = (String) EditorContext.tagColors().get(tag.toString());
    if (color != null) EditorContext.styleOf(sink).setColor(color);
  }

  public void handleStartTag (HTML.Tag tag, MutableAttributeSet set, int pos) {
    if (tag == HTML.Tag.B) EditorContext.styleOf(sink).setBold(true);
    if (tag == HTML.Tag.I) EditorContext.styleOf(sink).setItalic(true);
    if (tag == HTML.Tag.U) EditorContext.styleOf(sink).setUnderline(true);
    if (tag != HTML.Tag.FONT) return;
    String s = (String) set.getAttribute(HTML.Attribute.COLOR);
    if (s != null) EditorContext.styleOf(sink).setColor(s);
    s = (String) set.getAttribute(HTML.Attribute.FACE);
    if (s != null) EditorContext.styleOf(sink).setFont(s);
    s = (String) set.getAttribute(HTML.Attribute.SIZE);
    // A SIZE that isn't a plain integer, such as "+1", fails parseInt and leaves the size
    // unchanged.
    if (s != null) {
      try {
        EditorContext.styleOf(sink).setSize(Integer.parseInt(s));
      } catch (NumberFormatException e) { ; }
    }
  }

  public void handleEndTag (HTML.Tag tag, int pos) {
    if (tag == HTML.Tag.B) EditorContext.styleOf(sink).setBold(false);
    if (tag == HTML.Tag.I) EditorContext.styleOf(sink).setItalic(false);
    if (tag == HTML.Tag.U) EditorContext.styleOf(sink).setUnderline(false);
    if (tag == HTML.Tag.FONT) {
      // Closing a FONT calls reset on the current style; the color, face and size in effect before
      // the start tag are not stored, so nothing restores them.
      EditorContext.styleOf(sink).reset();
    }
  }
}
