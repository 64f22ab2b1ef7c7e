package com.bravirel.jbuddy.richcontent;

import java.io.IOException;

/**
 * Turns text into a {@link RichContent}; this one appends it as it is.
 */
public class RichContentRenderer {

    public void render(RichContent into, String text) throws IOException {
        into.append(text);
    }
}
