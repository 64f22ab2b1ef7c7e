/*
 * Holds one run's formatting and converts it three ways: copies, XML attributes that appendXml
 * writes and the Attributes constructor reads back, and the token codes that mark changes between
 * two styles. RichContent stores a copy per run, the parser rebuilds styles from attributes, and
 * the tokenizer calls changes on consecutive styles.
 */
package com.bravirel.jbuddy.richcontent;

import java.util.LinkedList;
import java.util.List;

import org.xml.sax.Attributes;

/**
 * The style of a run of a {@link RichContent}.
 */
public class RichContentStyle {
    boolean bold;
    boolean italic;
    boolean strikeThrough;
    boolean subscript;
    boolean superscript;
    boolean underline;
    /** Colours are 0xRRGGBB, -1 for none. */
    int color = -1;
    int background = -1;
    /** -1 for none. */
    int size = -1;
    /** "" for none. */
    String font = "";
    String url = "";

    RichContentStyle() {
    }

    /**
     * Strings are immutable, so sharing font and url is enough for a full copy.
     */
    RichContentStyle(RichContentStyle style) {
        bold = style.bold;
        italic = style.italic;
        strikeThrough = style.strikeThrough;
        subscript = style.subscript;
        superscript = style.superscript;
        underline = style.underline;
        color = style.color;
        background = style.background;
        size = style.size;
        font = style.font;
        url = style.url;
    }

    /** Reads a style from the attributes {@link #appendXml} writes. */
    RichContentStyle(Attributes xml) {
        // Only presence counts: any value, even "false", sets a flag; appendXml writes "true".
        bold = xml.getValue("bold") != null;
        italic = xml.getValue("italic") != null;
        strikeThrough = xml.getValue("strike") != null;
        subscript = xml.getValue("sub") != null;
        superscript = xml.getValue("sup") != null;
        underline = xml.getValue("underline") != null;
        // Hex without a prefix, so color="ff0000" gives 0xff0000; a missing attribute gives -1.
        color = number(xml.getValue("color"), 16);
        background = number(xml.getValue("background"), 16);
        size = number(xml.getValue("size"), 10);
        font = text(xml.getValue("font"));
        url = text(xml.getValue("url"));
    }

    /** Returns a text, "" for null. */
    static String text(String value) {
        return value == null ? "" : value;
    }

    /**
     * Text that isn't a number in the radix throws NumberFormatException.
     */
    private static int number(String value, int radix) {
        return value == null ? -1 : Integer.parseInt(value, radix);
    }

    /** Makes this the current style of a content. */
    public void applyTo(RichContent content) {
        // A copy, so later setters on the content don't change this style.
        content.style = new RichContentStyle(this);
    }

    /** Appends the attributes of the style that differ from none. */
    void appendXml(StringBuffer xml) {
        // A default style writes no attributes at all; bold red writes bold="true" color="ff0000".
        flag(xml, "bold", bold);
        flag(xml, "italic", italic);
        flag(xml, "strike", strikeThrough);
        flag(xml, "sub", subscript);
        flag(xml, "sup", superscript);
        flag(xml, "underline", underline);
        // toHexString drops leading zeros, so 0x0000ff writes "ff", which parses back to 0xff.
        attribute(xml, "color", color < 0 ? "" : Integer.toHexString(color));
        attribute(xml, "background", background < 0 ? "" : Integer.toHexString(background));
        attribute(xml, "size", size < 0 ? "" : String.valueOf(size));
        attribute(xml, "font", font);
        attribute(xml, "url", url);
    }

    private static void flag(StringBuffer xml, String name, boolean on) {
        attribute(xml, name, on ? "true" : "");
    }

    private static void attribute(StringBuffer xml, String name, String value) {
        // Empty values are skipped, which is how an unset property is left out.
        if (value.length() > 0) {
            xml.append(' ').append(name).append("=\"");
            RichContent.escape(xml, value);
            xml.append('"');
        }
    }

    /**
     * Returns the tokens of the properties that change from this style to
     * another, in the order {@link RichContentTokenizer} gives them.
     */
    LinkedList changes(RichContentStyle next) {
        // The order of the comparisons fixes the token order: a change from the default to bold at
        // size 12 gives [201, 304]. A LinkedList, since the tokenizer appends 101 and removes from
        // the front.
        LinkedList tokens = new LinkedList();
        add(tokens, bold != next.bold, 201);
        add(tokens, italic != next.italic, 202);
        add(tokens, strikeThrough != next.strikeThrough, 203);
        add(tokens, subscript != next.subscript, 204);
        add(tokens, superscript != next.superscript, 205);
        add(tokens, underline != next.underline, 206);
        add(tokens, color != next.color, 301);
        add(tokens, background != next.background, 302);
        add(tokens, !font.equals(next.font), 303);
        add(tokens, size != next.size, 304);
        add(tokens, !url.equals(next.url), 305);
        return tokens;
    }

    private static void add(List tokens, boolean changed, int token) {
        if (changed) {
            tokens.add(Integer.valueOf(token));
        }
    }
}
