/*
 * Reacts to selections in a color settings panel's list. Picking a ColorOption stores its color as
 * the panel's current color and fires a property change carrying the old and new colors, while
 * picking the panel's custom entry opens its custom color chooser. When ControlFlags.active is
 * clear, events are dropped while the panel's updating field is set and deselection events are
 * ignored, so each choice is handled once.
 */
package com.bravirel.ui;

import java.awt.Color;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class ColorChoiceListener implements ItemListener {
    /**
     * Property name sent with every color change; assigned once by the static initializer below.
     */
    static final String propertyName;
    private final ColorSettingsPanel panel;

    private ColorChoiceListener(ColorSettingsPanel colorSettingsPanel) {
        this.panel = colorSettingsPanel;
    }

    public void itemStateChanged(ItemEvent itemEvent) {
        boolean flag = ControlFlags.active;
        if (!flag && (this.panel.updating || itemEvent.getStateChange() == ItemEvent.DESELECTED)) {
            return;
        }
        Object selectedItem = this.panel.getSelectedItem();
        if (!flag && selectedItem instanceof ColorOption) {
            ColorOption colorOption = (ColorOption) selectedItem;
            Color oldColor = this.panel.currentColor;
            Color newColor = colorOption.color;
            this.panel.currentColor = newColor;
            ColorSettingsPanel.fireColorChange(this.panel, propertyName, oldColor, newColor);
            return;
        }
        if (selectedItem == ColorSettingsPanel.CUSTOM_ITEM) {
            ColorSettingsPanel.chooseCustomColor(this.panel);
        }
    }

    ColorChoiceListener(ColorSettingsPanel colorSettingsPanel, SyntheticAccess syntheticAccess) {
        this(colorSettingsPanel);
    }

    static {
        // Decodes the property name with a repeating five-value XOR key.
        char[] chars = "".toCharArray();
        // Each character is XORed with one of five constants picked by its index modulo 5, and the
        // result is interned.
        int length = chars.length;
        int i = 0;
        while (i < length) {
            chars[i] = (char) (chars[i] ^ (i % 5 != 0 ? i % 5 != 1 ? i % 5 != 2 ? i % 5 != 3 ? 99 : 83 : 14 : 105 : 105));
            i++;
        }
        propertyName = new String(chars).intern();
    }
}
