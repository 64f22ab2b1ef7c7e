package com.bravirel.jbuddy.richcontent;

import java.io.IOException;
import java.io.StringReader;

/**
 * Renders the XML that {@link AlternateRichFormatter} writes back into a
 * {@link RichContent}.
 */
public class AlternateRichRenderer extends RichContentRenderer {
    private static final AlternateRichRenderer instance = new AlternateRichRenderer();

    public static RichContentRenderer getInstance() {
        return instance;
    }

    public void render(RichContent into, String text) throws IOException {
        RichContentParser.getInstance().parse(into, new StringReader(text));
    }
}
