/*
 * Receives callbacks from a LineParser, routing plain text through the loader's FlagDetails and
 * delegate, and passing links directly to the loader's insertLink.
 */
package com.bravirel.export.xml;

import com.bravirel.core.LineHandler;

public class TextSink extends LineHandler {
    private final RichContentLoader renderer;

    protected TextSink(RichContentLoader rcl) {
        renderer = rcl;
    }

    public void appendText(String text) {
        renderer.emoticons.process(text, renderer.handler);
    }

    public void appendLink(String url, String text) {
        renderer.insertLink(url, text);
    }

}
