package com.bravirel.ui;

import java.awt.Color;
import java.awt.GridLayout;
import java.awt.event.ActionListener;

import javax.swing.JPopupMenu;

/**
 * Popup menu of colour swatches. Opening it frames the current colour; a click
 * on a swatch makes that colour current and fires a property change; the last
 * swatch stands for the current colour and only closes the menu.
 */
public class PopupMenuPanel extends JPopupMenu {
    Color currentColor;

    public PopupMenuPanel(Color[] colors, Color color) {
        this.currentColor = color;
        setLayout(new GridLayout(0, 4));
        ActionListener listener = new ColorSelectionListener(this, null);
        for (int i = 0; i <= colors.length; i++) {
            ColorMenuItem item = new ColorMenuItem(this, i < colors.length ? colors[i] : null);
            item.addActionListener(listener);
            add(item);
        }
        addPopupMenuListener(new PopupSelectionListener(this, null));
    }

    public Color getColor() {
        return this.currentColor;
    }

    void applyColor(Color color) {
        Color oldColor = this.currentColor;
        this.currentColor = color;
        firePropertyChange("color", oldColor, color);
    }

    static void dismiss(PopupMenuPanel panel) {
        panel.setVisible(false);
    }
}
