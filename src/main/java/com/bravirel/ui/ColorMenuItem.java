package com.bravirel.ui;

import java.awt.Color;
import java.awt.Graphics;

import javax.swing.JMenuItem;

/**
 * Entry of a {@link PopupMenuPanel}: a swatch of its colour (null: the menu's
 * current colour), framed while it is the current one.
 */
class ColorMenuItem extends JMenuItem {
    final Color color;
    boolean selected;

    ColorMenuItem(PopupMenuPanel panel, Color color) {
        super(new ColorSwatchIcon2(panel, color));
        this.color = color;
    }

    protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        if (this.selected) {
            g.setColor(getForeground());
            g.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
        }
    }
}
