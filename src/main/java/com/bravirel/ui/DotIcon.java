/*
 * Paints a fixed 11x11 icon of six 2x2 squares that form a triangle toward the bottom-right. The
 * dots are drawn twice for an embossed look: first offset one pixel right and down in a brighter
 * shade of the component's background, then at the given origin in a darker shade.
 */
package com.bravirel.ui;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;

/**
 * Small dotted grip icon.
 */
class DotIcon implements Icon {

        public int getIconWidth() {
            return 11;
        }

        public int getIconHeight() {
            return 11;
        }

        public void paintIcon(Component c, Graphics g, int x, int y) {
            // The copy keeps the translations and color changes away from the caller's Graphics,
            // and it is disposed once both passes are done.
            Graphics icg = g.create();

            icg.translate(x + 1, y + 1);
            icg.setColor(c.getBackground().brighter());
            paintDots(icg);

            // 3D look
            icg.translate(-1, -1);
            icg.setColor(c.getBackground().darker());
            paintDots(icg);

            icg.dispose();
        }

        void paintDots(Graphics g) {
            g.fillRect(0, 8, 2, 2);
            g.fillRect(4, 4, 2, 2);
            g.fillRect(4, 8, 2, 2);
            g.fillRect(8, 0, 2, 2);
            g.fillRect(8, 4, 2, 2);
            g.fillRect(8, 8, 2, 2);
        }
    }
