package com.bravirel.jbuddy.richcontent;

/**
 * Formats a {@link RichContent} as its XML, so that its styles are kept.
 */
public class AlternateRichFormatter extends RichContentFormatter {
    private static final AlternateRichFormatter instance = new AlternateRichFormatter();

    public static RichContentFormatter getInstance() {
        return instance;
    }

    public String format(RichContent content) {
        return content.toXml();
    }
}
