package com.bravirel.jbuddy.richcontent;

import java.util.ArrayList;
import java.util.List;

/**
 * A styled message: runs of text, each in the style that was current when it
 * was appended. The setters change the current style.
 */
public class RichContent {

    /** The style of each run. */
    final List styles = new ArrayList();

    /** The text of each run. */
    final List texts = new ArrayList();

    /** The current style. */
    RichContentStyle style = new RichContentStyle();

    /** Adds a run of text in the current style. */
    public void append(String text) {
        styles.add(new RichContentStyle(style));
        texts.add(text);
    }

    /** Sets the text colour, 0xRRGGBB, or -1 for none. */
    public void setColor(int color) {
        style.color = color;
    }

    /** Sets the background colour, 0xRRGGBB, or -1 for none. */
    public void setBackgroundColor(int color) {
        style.background = color;
    }

    /** Sets the font family; null or "" for none. */
    public void setFont(String font) {
        style.font = RichContentStyle.text(font);
    }

    /** Sets the font size, or -1 for none. */
    public void setFontSize(int size) {
        style.size = size;
    }

    public void setBold(boolean bold) {
        style.bold = bold;
    }

    public void setItalic(boolean italic) {
        style.italic = italic;
    }

    public void setStrikeThrough(boolean strikeThrough) {
        style.strikeThrough = strikeThrough;
    }

    public void setSubscript(boolean subscript) {
        style.subscript = subscript;
    }

    public void setSuperscript(boolean superscript) {
        style.superscript = superscript;
    }

    public void setUnderline(boolean underline) {
        style.underline = underline;
    }

    /** Makes the following text a link to the address; null or "" for none. */
    public void setUrl(String url) {
        style.url = RichContentStyle.text(url);
    }

    /**
     * Writes the content as XML: a {@code content} element holding one
     * {@code text} element a run, its style in attributes.
     */
    public String toXml() {
        StringBuffer xml = new StringBuffer("<content>");
        for (int i = 0; i < texts.size(); i++) {
            xml.append("<text");
            ((RichContentStyle) styles.get(i)).appendXml(xml);
            xml.append('>');
            escape(xml, (String) texts.get(i));
            xml.append("</text>");
        }
        return xml.append("</content>").toString();
    }

    /** Appends a text with the characters XML gives a meaning escaped. */
    static void escape(StringBuffer xml, String text) {
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '&') {
                xml.append("&amp;");
            } else if (c == '<') {
                xml.append("&lt;");
            } else if (c == '>') {
                xml.append("&gt;");
            } else if (c == '"') {
                xml.append("&quot;");
            } else if (c < ' ') {
                xml.append("&#").append((int) c).append(';');
            } else {
                xml.append(c);
            }
        }
    }
}
