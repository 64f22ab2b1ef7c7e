/*
 * A label showing a document's length in characters. It does not listen for edits, so update must
 * be called after each change.
 */
package com.bravirel.swing.text;

import javax.swing.JLabel;
import javax.swing.text.Document;

/**
 * Shows how many characters a document holds.
 */
public class DocumentView extends JLabel {

    private final Document document;

    public DocumentView(Document document) {
        this.document = document;
        update();
    }

    public void update() {
        setText(String.valueOf(document.getLength()));
    }
}
