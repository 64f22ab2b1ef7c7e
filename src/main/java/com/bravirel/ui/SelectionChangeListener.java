/*
 * Forwards list selection changes to the editor's selectionChanged, skipping them while the
 * editor's adjusting field is set unless ControlFlags.active is set.
 */
package com.bravirel.ui;

import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class SelectionChangeListener implements ListSelectionListener {
    private final EditorPanel editor;

    protected SelectionChangeListener(EditorPanel editorPanel) {
        this.editor = editorPanel;
    }

    public void valueChanged(ListSelectionEvent listSelectionEvent) {
        if (!this.editor.adjusting || ControlFlags.active) {
            this.editor.selectionChanged();
        }
    }
}
