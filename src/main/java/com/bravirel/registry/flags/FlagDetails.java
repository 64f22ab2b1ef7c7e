package com.bravirel.registry.flags;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * A set of emoticons, built from lines that each name an image and then the
 * texts that stand for it, separated by blanks.
 */
public class FlagDetails {

    private final List icons = new ArrayList();

    /** A set without emoticons: text passes through. */
    public FlagDetails() {
        this(Collections.EMPTY_LIST);
    }

    public FlagDetails(List names) {
        for (Iterator iter = names.iterator(); iter.hasNext();) {
            String[] words = ((String)iter.next()).trim().split("\\s+");
            if (words.length > 1) {
                List texts = Arrays.asList(words).subList(1, words.length);
                icons.add(new FlagIcon(FlagDetails.class.getResource(FlagCatalog.prefix + words[0] + ".png"),
                    texts, words[0]));
            }
        }
    }

    /**
     * Walks the text, handing each longest emoticon match to
     * {@code insertComponent} and the text between to {@code insertText}.
     */
    public void process(String text, Flags out) {
        int start = 0;
        int i = 0;
        while (i < text.length()) {
            FlagIcon best = null;
            int bestLength = 0;
            for (Iterator iter = icons.iterator(); iter.hasNext();) {
                FlagIcon icon = (FlagIcon)iter.next();
                int length = icon.matchLength(text, i);
                if (length > bestLength) {
                    best = icon;
                    bestLength = length;
                }
            }
            if (best == null) {
                i++;
                continue;
            }
            if (i > start) {
                out.insertText(text.substring(start, i));
            }
            out.insertComponent(best, text.substring(i, i + bestLength));
            i += bestLength;
            start = i;
        }
        if (start < text.length()) {
            out.insertText(text.substring(start));
        }
    }
}
