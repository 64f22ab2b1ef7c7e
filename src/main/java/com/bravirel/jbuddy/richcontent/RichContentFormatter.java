package com.bravirel.jbuddy.richcontent;

import java.util.Iterator;

/**
 * Turns a {@link RichContent} into text; this one gives its plain text.
 */
public class RichContentFormatter {

    public String format(RichContent content) {
        StringBuffer text = new StringBuffer();
        for (Iterator iter = content.texts.iterator(); iter.hasNext();) {
            text.append(iter.next());
        }
        return text.toString();
    }
}
