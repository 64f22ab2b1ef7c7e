/*
 * Toggle button that paints its border only when selected, or when enabled and highlighted. The
 * highlighted state is changed from package code through the static setHighlighted. Both
 * constructors share the same listener and display setup. In flat mode, decided once when the
 * class loads, the unhighlighted state returns an empty border with the same insets.
 */
package com.bravirel.ui;

import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JToggleButton;
import javax.swing.border.Border;

import com.bravirel.core.BuildFlags;

public class FlatToggleButton extends JToggleButton {
    private static final boolean useFlatBorder;
    private boolean highlighted;

    static {
        // Computed once per class load, so a later look-and-feel change does not alter it.
        useFlatBorder = BuildFlags.isFlatStyle() && !RuntimeChecks.isFlatLookDisabled();
    }

    public FlatToggleButton() {
        this.highlighted = false;
        installListeners();
    }

    public FlatToggleButton(Icon icon) {
        super(icon);
        this.highlighted = false;
        installListeners();
    }

    public Border getBorder() {
        Border border = super.getBorder();
        if (useFlatBorder && border != null) {
            // The empty border copies the current insets, so the button keeps the same size
            // whether or not the real border is shown.
            if (!isHighlighted()) {
                Insets insets = getInsets();
                return BorderFactory.createEmptyBorder(insets.top,
                        insets.left, insets.bottom, insets.right);
            }
            return border;
        }

        return border;
    }

    public Insets getMargin() {
        Insets margin = super.getMargin();
        if (margin != null) {
            // Left and right are both set to the larger vertical margin; top 2 and bottom 4 give
            // left = right = 4.
            margin.left = margin.right = Math.max(margin.top, margin.bottom);
        }
        return margin;
    }

    private void installListeners() {
        // Rollover is turned on, focus painting is turned off, and the button is made non-opaque.
        addMouseListener(new FlatToggleMouseListener(this, null));
        setFocusPainted(false);
        setOpaque(false);
        setRolloverEnabled(true);
    }

    private boolean isHighlighted() {
        // Selection counts even while the button is disabled, but the highlighted flag counts only
        // while it is enabled.
        if (isSelected()) {
            return true;
        } else if (this.highlighted) {
            return isEnabled();
        }
        return false;
    }

    public void paintBorder(Graphics g) {
        // Painting is skipped whenever the button is not highlighted, in flat mode or not.
        if (isHighlighted()) {
            super.paintBorder(g);
        }
    }

    /**
     * Returns the value it was given.
     */
    static boolean setHighlighted(FlatToggleButton button, boolean highlighted) {
        button.highlighted = highlighted;
        return highlighted;
    }
}
