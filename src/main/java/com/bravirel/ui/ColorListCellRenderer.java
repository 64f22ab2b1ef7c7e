/*
 * Draws the entries of a ColorSettingsPanel's list as a color swatch icon plus text, reusing one
 * label and one icon object for every cell. ColorOption entries show their own color and name. The
 * custom entry, or a null value, shows the panel's current color: as a hex string in the closed
 * display (row -1) and as a fixed label in the open list. Swatches are 12 pixels in the closed
 * display and 11 in list rows. getPreferredSize reads the row stored by the last
 * getListCellRendererComponent call, so it gives a meaningful size only after a render call.
 */
package com.bravirel.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;

class ColorListCellRenderer extends JLabel implements ListCellRenderer {
    /**
     * Icon drawn in list cell
     */
    ColorSwatchIcon icon;

    /**
     * Index of the row last rendered; -1 for the selected value display.
     */
    int rowIndex;

    /**
     * Flag indicating if the native L&F is used or not. If the native L&F is
     * used, then the cell renderer will draw no border so we can mimic the
     * native look and feel.
     */
    boolean nativeTheme;
    /**
     * Supplies currentColor for the custom or null entry.
     */
    private final ColorSettingsPanel palette;
    /**
     * Decoded once at class load. Index 0 is the fallback name and the name used for row -1, index
     * 1 is the list text for the custom entry, and index 2 is the name used for list rows.
     */
    private static final String[] TEXTS = { decode(""), decode(""), decode("") };

    ColorListCellRenderer(ColorSettingsPanel palette) {
        this.palette = palette;
        this.icon = new ColorSwatchIcon(null);
        this.rowIndex = -1;
        this.nativeTheme = RuntimeChecks.isNativeLookAndFeel();
        setOpaque(true);
        if (!this.nativeTheme) {
            setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        }
        setText(" ");
        setIcon(this.icon);
        setIconTextGap(3);
    }

    // Strings are stored XOR-masked; this restores them.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // The mask depends on the position modulo 5, so characters 0 and 5 share one mask.
            // Because XOR is its own inverse, running the result through decode again returns the
            // input.
            switch (i % 5) {
            case 0:
                mask = 119;
                break;
            case 1:
                mask = 114;
                break;
            case 2:
                mask = 51;
                break;
            case 3:
                mask = 107;
                break;
            default:
                mask = 62;
                break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        // Interning makes equal decoded strings share one instance.
        return new String(chars).intern();
    }

    public String getName() {
        String key = super.getName();
        // getName never returns null; an unnamed renderer reports TEXTS[0].
        if (key == null) {
            return TEXTS[0];
        }
        return key;
    }

    public Component getListCellRendererComponent(JList list, Object value,
            int row, boolean selected, boolean focused) {
        this.rowIndex = row;
        // The component name changes on each call to show whether the closed display or a list row
        // is being drawn.
        if (row == -1) {
            setName(TEXTS[0]);
        } else {
            setName(TEXTS[2]);
        }
        if (selected) {
            setBackground(list.getSelectionBackground());
            setForeground(list.getSelectionForeground());
        } else {
            setBackground(list.getBackground());
            setForeground(list.getForeground());
        }
        setFont(list.getFont());
        // A null value fails instanceof and falls through to the custom-entry branch.
        if (value instanceof ColorOption) {
            ColorOption item = (ColorOption) value;
            this.icon.size = row == -1 ? 12 : 11;
            this.icon.fillColor = item.getColor();
            setText(item.name);
        } else if (value == ColorSettingsPanel.CUSTOM_ITEM || value == null) {
            this.icon.size = row == -1 ? 12 : 11;
            this.icon.fillColor = this.palette.currentColor;
            if (row == -1) {
                // Masking with 16777215 (0xFFFFFF) drops the alpha byte. toHexString leaves out
                // leading zeros, so pure blue gives "FF", the loop adds four zeros, and the text
                // becomes "#0000FF".
                String hex = Integer.toHexString(this.palette.currentColor.getRGB()
                        & 16777215).toUpperCase();
                StringBuffer sb = new StringBuffer(7);

                sb.append('#');
                for (int i = hex.length(); i < 6; i++)
                    sb.append('0');
                sb.append(hex);
                setText(sb.toString());
            } else {
                setText(TEXTS[1]);
            }
        }
        // A value matching neither branch keeps the text and swatch set for the previously
        // rendered cell.
        return this;
    }

    public Dimension getPreferredSize() {
        Dimension size = super.getPreferredSize();
        Insets margin = getInsets();
        // List rows are exactly as tall as the swatch plus insets, for example 11 + 1 + 1 = 13
        // with the 1-pixel empty border. Row -1 keeps the label's own height, and every row gains
        // 6 pixels of width.
        if (this.rowIndex != -1) {
            size.height = (this.icon.size + margin.top + margin.bottom);
        }
        size.width += 6;
        return size;
    }
}
