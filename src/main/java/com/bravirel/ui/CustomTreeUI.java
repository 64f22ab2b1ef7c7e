package com.bravirel.ui;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicTreeUI;
import javax.swing.tree.TreeCellRenderer;
import javax.swing.tree.TreePath;

/**
 * Tree look of a {@link CustomTree}: rows drawn by a {@link TreeNodeRenderer},
 * no connecting lines.
 */
class CustomTreeUI extends BasicTreeUI {

    protected TreeCellRenderer createDefaultCellRenderer() {
        return new TreeNodeRenderer();
    }

    protected void paintHorizontalPartOfLeg(Graphics g, Rectangle clipBounds, Insets insets, Rectangle bounds,
            TreePath path, int row, boolean isExpanded, boolean hasBeenExpanded, boolean isLeaf) {
    }

    protected void paintVerticalPartOfLeg(Graphics g, Rectangle clipBounds, Insets insets, TreePath path) {
    }
}
