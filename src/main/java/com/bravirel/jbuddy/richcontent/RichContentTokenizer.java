package com.bravirel.jbuddy.richcontent;

import java.util.LinkedList;

/**
 * Walks a {@link RichContent} as tokens: before the text of each run (101),
 * one token for each property of its style that differs from the run before:
 * 201-206 bold, italic, strike-through, subscript, superscript, underline;
 * 301-305 colour, background, font, size, url. The getters give the style of
 * the run the last token belongs to.
 */
public class RichContentTokenizer {
    private final RichContent content;
    private int run;
    private LinkedList tokens = new LinkedList();
    private RichContentStyle style = new RichContentStyle();
    private String text = "";

    public RichContentTokenizer(RichContent content) {
        this.content = content;
    }

    public boolean hasMoreTokens() {
        return !tokens.isEmpty() || run < content.texts.size();
    }

    public int nextToken() {
        if (tokens.isEmpty()) {
            RichContentStyle next = (RichContentStyle) content.styles.get(run);
            tokens = style.changes(next);
            tokens.add(Integer.valueOf(101));
            style = next;
            text = (String) content.texts.get(run++);
        }
        return ((Integer) tokens.removeFirst()).intValue();
    }

    public String getText() {
        return text;
    }

    public boolean isBold() {
        return style.bold;
    }

    public boolean isItalic() {
        return style.italic;
    }

    public boolean isStrikeThrough() {
        return style.strikeThrough;
    }

    public boolean isSubscript() {
        return style.subscript;
    }

    public boolean isSuperscript() {
        return style.superscript;
    }

    public boolean isUnderline() {
        return style.underline;
    }

    /** The text colour, 0xRRGGBB, or -1 for none. */
    public int getColor() {
        return style.color;
    }

    /** The background colour, 0xRRGGBB, or -1 for none. */
    public int getBackgroundColor() {
        return style.background;
    }

    /** The font family, "" for none. */
    public String getFont() {
        return style.font;
    }

    /** The font size, -1 for none. */
    public int getFontSize() {
        return style.size;
    }

    /** The link address, "" for none. */
    public String getUrl() {
        return style.url;
    }
}
