package com.bravirel.jbuddy.richcontent;

/**
 * Flattens a {@link RichContent} to single-style text: its plain text, in the
 * style of its first run. Shared: callers synchronize on it between
 * {@link #format} and {@link #getStyle}.
 */
public class StyledRichFormatter extends RichContentFormatter {
    private static final StyledRichFormatter instance = new StyledRichFormatter();

    private RichContentStyle style = new RichContentStyle();

    public static StyledRichFormatter getInstance() {
        return instance;
    }

    public String format(RichContent content) {
        style = content.styles.isEmpty() ? new RichContentStyle()
                : (RichContentStyle) content.styles.get(0);
        return super.format(content);
    }

    /** The style of the last formatted content. */
    public RichContentStyle getStyle() {
        return style;
    }
}
