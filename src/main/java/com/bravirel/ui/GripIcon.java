/*
 * A 15x15 icon that draws four parallel diagonal bevelled lines toward the lower-right corner.
 * Each line is a stroke in the component's foreground, followed by a brighter background stroke
 * and a white stroke offset one and two pixels. The no-argument constructor is private, so package
 * code creates the icon through the constructor that takes an IconSpacerTag.
 */
package com.bravirel.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

class GripIcon implements Icon {
    private GripIcon() {
    }

    public int getIconWidth() {
        return 15;
    }

    public int getIconHeight() {
        return 15;
    }

    public void paintIcon(Component c, Graphics g, int x, int y) {
        Color bg = c.getBackground();
        Color shadow = c.getForeground();
        Color hilite = Color.white;
        Color bg2 = bg.brighter();

        // Draw relative to the icon's origin.
        Graphics g2 = g.create();
        g2.translate(x, y);

        // The lines start at x 0, 4, 8 and 12 on the bottom row and end at the matching y on the
        // right edge, so each is shorter than the one before.
        drawBevelLine(g2, 0, 14, 14, 0, shadow, bg2, hilite);
        drawBevelLine(g2, 4, 14, 14, 4, shadow, bg2, hilite);
        drawBevelLine(g2, 8, 14, 14, 8, shadow, bg2, hilite);
        drawBevelLine(g2, 12, 14, 14, 12, shadow, bg2, hilite);
        // Disposing the copy leaves the caller's Graphics untranslated.
        g2.dispose();
    }

    void drawBevelLine(Graphics g, int x1, int y1, int x2, int y2,
            Color shadowColor, Color bgColor, Color hiliteColor) {
        g.setColor(shadowColor);
        g.drawLine(x1, y1, x2, y2);
        g.setColor(bgColor);
        // The lighter strokes start one or two pixels further right and end one or two pixels
        // lower than the dark stroke.
        g.drawLine(x1+1, y1, x2, y2+1);
        g.setColor(hiliteColor);
        g.drawLine(x1+2, y1, x2, y2+2);
    }

    /**
     * The tag argument is ignored.
     */
    GripIcon(IconSpacerTag tag) {
        this();
    }
}
