/*
 * Menu item that selects all text in the text component supplied by an EditMenuContext. When
 * ControlFlags.active is clear, the constructor installs the context's select-all accelerator if
 * there is one and registers a SelectAllListener.
 */
package com.bravirel.ui;

import javax.swing.JMenuItem;
import javax.swing.text.JTextComponent;

class SelectAllMenuItem extends JMenuItem {
    private static final String label;
    private final EditMenuContext context;

    SelectAllMenuItem(EditMenuContext editMenuContext) {
        super(label);
        this.context = editMenuContext;
        if (!ControlFlags.active) {
            if (EditMenuContext.getSelectAllAccelerator() != null) {
                setAccelerator(EditMenuContext.getSelectAllAccelerator());
            }
            new SelectAllListener(this, this, editMenuContext);
        }
    }

    void selectAllText() {
        this.context.getTextComponent(this).selectAll();
    }

    void updateEnabled() {
        boolean flag = ControlFlags.active;
        JTextComponent component = this.context.getTextComponent(this);
        if (flag) {
            setEnabled(component.isEnabled());
            return;
        }
        // Stays enabled only while the selection does not already span the whole document: in a
        // 10-character document, selecting 0 to 10 disables it and 2 to 5 enables it.
        setEnabled(component != null && component.isEnabled() && Math.abs(component.getSelectionStart() - component.getSelectionEnd()) != component.getDocument().getLength());
    }

    static {
        // Decodes the label with a repeating five-value XOR key.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        while (i < length) {
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 54 : 35 : 54 : 76 : 115));
            i++;
        }
        label = new String(chars).intern();
    }
}
