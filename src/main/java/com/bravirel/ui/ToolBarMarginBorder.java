/*
 * Border for a JToolBar whose insets equal the toolbar's margin, or all zero when the margin is
 * null. The one-argument getBorderInsets reuses a single cached Insets, so every call returns the
 * same object and a caller that keeps the values must copy them.
 */
package com.bravirel.ui;

import java.awt.Component;
import java.awt.Insets;

import javax.swing.JToolBar;
import javax.swing.border.AbstractBorder;
import javax.swing.plaf.UIResource;

class ToolBarMarginBorder extends AbstractBorder implements UIResource {
    private Insets cachedInsets;

    private ToolBarMarginBorder() {
        this.cachedInsets = new Insets(0, 0, 0, 0);
    }

    ToolBarMarginBorder(ToolBarHost toolBarHost) {
        this();
    }

    public Insets getBorderInsets(Component component) {
        return getBorderInsets(component, this.cachedInsets);
    }

    public Insets getBorderInsets(Component component, Insets insets) {
        boolean flag = ControlFlags.active;
        insets.top = 0;
        insets.left = 0;
        insets.bottom = 0;
        insets.right = 0;
        // The cast limits this border to JToolBar components; any other component throws
        // ClassCastException.
        Insets margin = ((JToolBar) component).getMargin();
        if (flag) {
            return margin;
        }
        if (margin != null) {
            insets.top += margin.top;
            insets.left += margin.left;
            insets.bottom += margin.bottom;
            insets.right += margin.right;
        }
        return insets;
    }
}
