/*
 * Paints a color swatch twice as wide as it is tall: a one-pixel outline in the host component's
 * foreground color around a rectangle filled with fillColor.
 */
package com.bravirel.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class ColorSwatchIcon implements Icon {
    Color fillColor;
    int size;

    private ColorSwatchIcon() {
    }

    ColorSwatchIcon(SyntheticAccess syntheticAccess) {
        this();
    }

    public int getIconWidth() {
        return this.size * 2;
    }

    public int getIconHeight() {
        return this.size;
    }

    /**
     * Translating to (x, y) lets drawing use icon-local coordinates, and translating back restores
     * the caller's origin; with size 8 the outline covers 16 by 8 pixels and the fill 14 by 6 from
     * (1, 1).
     */
    public void paintIcon(Component component, Graphics graphics, int x, int y) {
        int iconWidth = getIconWidth();
        int iconHeight = getIconHeight();
        graphics.translate(x, y);
        graphics.setColor(component.getForeground());
        graphics.drawRect(0, 0, iconWidth - 1, iconHeight - 1);
        graphics.setColor(this.fillColor);
        graphics.fillRect(1, 1, iconWidth - 2, iconHeight - 2);
        graphics.translate(-x, -y);
    }
}
