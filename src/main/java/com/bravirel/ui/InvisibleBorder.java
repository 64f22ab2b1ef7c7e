/*
 * UIResource border that keeps the wrapped border's insets for layout but draws nothing, because
 * paintBorder is empty.
 */
package com.bravirel.ui;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.border.Border;
import javax.swing.plaf.BorderUIResource;

class InvisibleBorder extends BorderUIResource {
    private final ToolBarHost toolBarHost;

    InvisibleBorder(ToolBarHost toolBarHost, Border border) {
        super(border);
        this.toolBarHost = toolBarHost;
    }

    public void paintBorder(Component component, Graphics graphics, int x, int y, int width, int height) {
    }
}
