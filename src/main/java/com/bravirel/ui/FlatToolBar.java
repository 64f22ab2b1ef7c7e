/*
 * Transparent, zero-margin toolbar whose updateUI adapts it to the current look and feel. If that
 * look and feel is the class loaded by name at startup or a subclass of it, ToolBarHost is
 * installed as the UI; otherwise the normal toolbar UI is used. Rollover is switched off only when
 * the look-and-feel class name exactly matches a second stored name. A missing or UI-default
 * border is replaced by ToolBarMarginBorder. Separators with a preferred width of 2 are widened to
 * 10.
 */
package com.bravirel.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Insets;

import javax.swing.JToolBar;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.UIResource;

public class FlatToolBar extends JToolBar {
    private static final String lafClassName;
    /**
     * Stays null when the class cannot be loaded, and then updateUI always installs the normal UI.
     */
    private static Class lafClass;

    static public boolean switchOn;
    static {
        lafClassName = decode("");
        // A missing class is ignored on purpose, leaving lafClass null.
        try {
            lafClass = Class.forName(decode(""));
        } catch (ClassNotFoundException e) {
        }
    }

    // Strings are stored XOR-masked; this restores them.
    private static String decode(String s) {
        char[] chars = s.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int mask;
            // Each character is XORed with one of five masks, picked by its position modulo 5.
            switch (i % 5) {
            case 0:
                mask = 104;
                break;
            case 1:
                mask = 7;
                break;
            case 2:
                mask = 3;
                break;
            case 3:
                mask = 52;
                break;
            default:
                mask = 45;
                break;
            }
            chars[i] = (char) (chars[i] ^ mask);
        }
        return new String(chars).intern();
    }

    public FlatToolBar() {
        setMargin(new Insets(0, 0, 0, 0));
        setOpaque(false);
        // Runs the look-and-feel setup again now that margin and opacity have been set.
        updateUI();
    }

    public void addSeparator(Dimension size) {
        Component c = new ToolBarSeparator(this, size);
        // Two-pixel separators are given a size of 10.
        if (c.getPreferredSize().width == 2) {
            ToolBarSeparator.setSeparatorWidth((ToolBarSeparator) c, 10);
        }
        add(c);
    }

    public void updateUI() {
        LookAndFeel laf = UIManager.getLookAndFeel();
        // isAssignableFrom also matches subclasses of the loaded class, unlike the exact name
        // comparison below.
        if (lafClass != null && lafClass.isAssignableFrom(laf.getClass())) {
            setUI(new ToolBarHost(this));
        } else {
            super.updateUI();
        }

        boolean matchesLaf = laf.getClass().getName().equals(lafClassName);
        // Rollovers stay off only for the named look and feel.
        setRollover(!matchesLaf);

        // If no border is set or a UI default is installed, install our own.
        Border border = getBorder();
        // Because only UIResource borders are replaced, a border set by application code survives
        // later updateUI calls.
        if (border == null || border instanceof UIResource) {
            setBorder(new ToolBarMarginBorder(null));
        }
    }
}
