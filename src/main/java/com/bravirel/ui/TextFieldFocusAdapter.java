/*
 * On focus gain, puts the caret at the end of the editor's text field and moves it to 0, so all
 * text is selected; on focus loss, passes the field's text to commitText with false.
 */
package com.bravirel.ui;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public class TextFieldFocusAdapter extends FocusAdapter {
    private final EditorPanel editor;

    protected TextFieldFocusAdapter(EditorPanel editorPanel) {
        this.editor = editorPanel;
    }

    public void focusGained(FocusEvent focusEvent) {
        this.editor.textField.setCaretPosition(this.editor.textField.getDocument().getLength());
        this.editor.textField.moveCaretPosition(0);
    }

    public void focusLost(FocusEvent focusEvent) {
        this.editor.commitText(this.editor.textField.getText(), false);
    }
}
