/*
 * Menu item that deletes the selected text of the text component supplied by an EditMenuContext.
 * The constructor registers a MenuItemListener for it. When ControlFlags.active is clear,
 * updateEnabled enables it only if a component exists and is enabled and editable, and has a
 * non-empty selection.
 */
package com.bravirel.ui;

import javax.swing.JMenuItem;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

class DeleteMenuItem extends JMenuItem {
    private static final String label;
    private final EditMenuContext context;

    DeleteMenuItem(EditMenuContext editMenuContext) {
        super(label);
        this.context = editMenuContext;
        new MenuItemListener(this, this, editMenuContext);
    }

    void deleteSelection() {
        JTextComponent component = this.context.getTextComponent(this);
        try {
            // Removes end minus start characters at the selection start, so a selection from 3 to
            // 7 deletes four characters; a BadLocationException only prints its stack trace.
            component.getDocument().remove(component.getSelectionStart(), component.getSelectionEnd() - component.getSelectionStart());
        } catch (BadLocationException e) {
            e.printStackTrace();
        }
    }

    void updateEnabled() {
        boolean flag = ControlFlags.active;
        JTextComponent component = this.context.getTextComponent(this);
        if (flag) {
            setEnabled(component.isEnabled());
            return;
        }
        setEnabled(component != null && component.isEnabled() && component.isEditable() && component.getSelectionStart() != component.getSelectionEnd());
    }

    static {
        // Decodes the label with a repeating five-value XOR key.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        while (i < length) {
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 50 : 53 : 42 : 95 : 102));
            i++;
        }
        label = new String(chars).intern();
    }
}
