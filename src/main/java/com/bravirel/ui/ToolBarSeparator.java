/*
 * A tool bar separator whose width can be reset while its preferred height is kept.
 */
package com.bravirel.ui;

import java.awt.Dimension;

import javax.swing.JToolBar;

/**
 * Separator of a {@link FlatToolBar}.
 */
class ToolBarSeparator extends JToolBar.Separator {

    ToolBarSeparator(FlatToolBar toolBar, Dimension size) {
        super(size);
    }

    static void setSeparatorWidth(ToolBarSeparator separator, int width) {
        // Only the width is replaced; the height is read from the current preferred size.
        Dimension size = separator.getPreferredSize();
        size.width = width;
        separator.setSeparatorSize(size);
    }
}
