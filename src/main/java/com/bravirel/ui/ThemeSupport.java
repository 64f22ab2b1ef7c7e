package com.bravirel.ui;

import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.UIManager;

/**
 * Gives components the colours of the look and feel's text panes.
 */
public class ThemeSupport {

    /** Gives the component the text pane colours. */
    public static void apply(JComponent component) {
        component.setBackground(UIManager.getColor("TextPane.background"));
        component.setForeground(UIManager.getColor("TextPane.foreground"));
    }

    /** Gives the component and every component inside it the text pane colours. */
    public static void applyTo(JComponent component) {
        apply(component);
        Component[] children = component.getComponents();
        for (int i = 0; i < children.length; i++) {
            if (children[i] instanceof JComponent) {
                applyTo((JComponent) children[i]);
            }
        }
    }
}
