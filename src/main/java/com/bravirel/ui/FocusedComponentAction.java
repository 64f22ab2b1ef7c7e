/*
 * TextAction whose actionPerformed does nothing; currentTextComponent exposes the protected
 * getFocusedComponent, which returns the focused text component or else the one that last had
 * focus.
 */
package com.bravirel.ui;

import java.awt.event.ActionEvent;

import javax.swing.text.JTextComponent;
import javax.swing.text.TextAction;

class FocusedComponentAction extends TextAction {
    private static final String actionName;

    FocusedComponentAction() {
        super(actionName);
    }

    public void actionPerformed(ActionEvent actionEvent) {
    }

    JTextComponent currentTextComponent() {
        return getFocusedComponent();
    }

    static {
        // Decodes the action name with a repeating five-value XOR key.
        char[] chars = "".toCharArray();
        int length = chars.length;
        int i = 0;
        while (i < length) {
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 24 : 51 : 70 : 52 : 35));
            i++;
        }
        actionName = new String(chars).intern();
    }
}
