/*
 * Registers itself on the console's document at construction and highlights the given tab on each
 * text insertion; attribute changes and removals are ignored.
 */
package com.bravirel.jbuddy.bots.ide;

import javax.swing.JTabbedPane;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/** Highlights a tab when text is inserted into the watched console's document.
  */
class TabChangeWatcher extends TabHighlighter implements DocumentListener {

    TabChangeWatcher(JTabbedPane tabs, int index, ColorSettingsPanel console) {
        super( tabs, index );
        console.getDocument().addDocumentListener( this );
    }

    /**
     * Highlighting is only switched on here; nothing in this class clears it.
     */
    @Override public void insertUpdate(DocumentEvent e) {
        setHighlighted( true );
    }

    @Override public void changedUpdate(DocumentEvent e) {}

    @Override public void removeUpdate(DocumentEvent e) {}

}
