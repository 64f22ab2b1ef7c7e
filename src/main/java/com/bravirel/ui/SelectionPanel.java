/*
 * Paints a rubber-band selection rectangle, plus a label showing its size, or a default text
 * before a drag starts. The key and mouse listeners created in the constructor get a reference to
 * the panel. The package-level static accessors let such code set the start and current points,
 * call refresh to rebuild the normalized selection, and set previousSelection, which
 * paintComponent clears before drawing. Colors, font, antialiasing and the default label all come
 * from the CaptureSettings given to the constructor.
 */
package com.bravirel.ui;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.MouseInfo;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.util.Map;

import javax.swing.JPanel;

import com.bravirel.core.BuildFlags;

public class SelectionPanel extends JPanel {
    final CaptureSettings theme;
    final Color borderColor;
    final Color fillColor;
    private Point startPoint;
    private Point currentPoint;
    /**
     * Normalized, inclusive rectangle between startPoint and currentPoint, kept up to date by
     * recomputeSelection.
     */
    private Rectangle selection;
    private Rectangle previousSelection;
    /**
     * Label rectangle from the last paint; the next paint clears it before drawing the new label.
     */
    private Rectangle labelBounds;

    public SelectionPanel(CaptureSettings theme) {
        this.theme = theme;
        this.borderColor = theme.selectionColor;
        // Forces full alpha, then masks it off again, leaving only the RGB bits of the selection
        // color. Alpha 0x44 is then added, so the fill is a translucent tint of the border color.
        int opaqueRgb = this.borderColor.getRGB() | 0xFF000000;
        int translucentRgb = opaqueRgb & 0xFFFFFF;
        this.fillColor = new Color(0x44000000 | translucentRgb, true);
        if (BuildFlags.useTranslucency()) {
            this.setOpaque(false);
        } else {
            // Nearly transparent white background.
            setBackground(new Color(33554431, true));
        }
        addKeyListener(new EscapeKeyHandler(this, null));
        addMouseListener(new SelectionMouseAdapter(this, null));
        addMouseMotionListener(new SelectionMouseMotionAdapter(this, null));
    }

    @Override
    protected void paintComponent(Graphics gfx) {
        Graphics2D g = (Graphics2D) gfx;
        super.paintComponent(g);
        // With no point yet, the label follows the pointer location reported by MouseInfo.
        if (currentPoint == null) {
            currentPoint = MouseInfo.getPointerInfo().getLocation();
        }
        // Clears the old rectangle and label areas with the background so stale drawing does not
        // remain.
        if (previousSelection != null) {
            g.clearRect(previousSelection.x, previousSelection.y, previousSelection.width, previousSelection.height);
        }
        if (labelBounds != null) {
            g.clearRect(labelBounds.x, labelBounds.y, labelBounds.width, labelBounds.height);
        }

        String labelText = null;
        if (startPoint != null) {
            if (selection != null) {
                g.setColor(this.borderColor);
                // drawRect covers width+1 pixels, so width-1 makes the border exactly
                // selection.width wide. The fill is inset one pixel on each side: for a 10x5
                // selection, the border spans 10x5 and the fill 8x3.
                g.drawRect(selection.x, selection.y, selection.width - 1, selection.height - 1);
                g.setColor(this.fillColor);
                g.fillRect(selection.x + 1, selection.y + 1, selection.width - 2, selection.height - 2);
                labelText = "" + selection.width + strings[0]
                        + selection.height;
            }
        }
        if (labelText == null) {
            labelText = theme.defaultLabel;
        }

        if (theme.antialias) {
            // strings[1] names a desktop property; when it yields a Map, those hints are applied,
            // otherwise plain antialiasing is switched on.
            Map hintsMap = (Map) getToolkit().getDesktopProperty(strings[1]);
            if (hintsMap == null) {
                g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            } else {
                g.setRenderingHints(hintsMap);
            }
        }

        g.setFont(theme.font);
        FontMetrics fm = getFontMetrics(theme.font);
        labelBounds = fm.getStringBounds(labelText, g).getBounds();
        // Adds 3 pixels of padding on each side, matching the x+3 text offset below.
        labelBounds.width += 6;
        if (theme.labelShadow != null) {
            // One extra row leaves room for the shadow, which is drawn one pixel lower.
            labelBounds.height++;
        }
        if (startPoint != null) {
            // Anchors the label at the dragged corner, extending back into the selection. For
            // start (100,100), current (150,130) and a 40x15 label, x = 150-40+1 = 111 and y =
            // 130-15+1 = 116, so its right and bottom edges fall on 150 and 130.
            if (currentPoint.x <= startPoint.x) {
                labelBounds.x = currentPoint.x;
            } else {
                labelBounds.x = currentPoint.x - labelBounds.width + 1;
            }
            if (currentPoint.y <= startPoint.y) {
                labelBounds.y = currentPoint.y;
            } else {
                labelBounds.y = currentPoint.y - labelBounds.height + 1;
            }
        } else {
            labelBounds.x = currentPoint.x;
            labelBounds.y = currentPoint.y;
            // Keep the label inside the panel while no selection is in progress.
            if (labelBounds.x + labelBounds.width > getWidth()) {
                labelBounds.x = getWidth() - labelBounds.width;
            }
            if (labelBounds.y + labelBounds.height > getHeight()) {
                labelBounds.y = getHeight() - labelBounds.height;
            }
        }
        // Clipping to the label keeps text wider than the padded box from painting outside it.
        g.setClip(labelBounds);
        g.setColor(theme.labelBackground);
        g.fill(labelBounds);
        if (theme.labelShadow != null) {
            g.setColor(theme.labelShadow);
            // The shadow is the same text shifted one pixel right and down, drawn before the
            // foreground.
            g.drawString(labelText, labelBounds.x + 4, labelBounds.y + fm.getAscent() + 1);
        }
        g.setColor(theme.labelForeground);
        g.drawString(labelText, labelBounds.x + 3, labelBounds.y + fm.getAscent());
    }

    /**
     * Reuses one Rectangle, creating it on first call. The size is inclusive: start (10,20) with
     * current (4,25) gives x 4, y 20, width 7 and height 6.
     */
    private void recomputeSelection() {
        if (selection == null) {
            selection = new Rectangle();
        }
        // A missing start or current point leaves an empty 0x0 selection rather than null.
        if (startPoint == null) {
            selection.setBounds(0, 0, 0, 0);
            return;
        }
        if (currentPoint == null) {
            selection.setBounds(0, 0, 0, 0);
            return;
        }
        selection.x = Math.min(startPoint.x, currentPoint.x);
        selection.y = Math.min(startPoint.y, currentPoint.y);
        selection.width = Math.abs(currentPoint.x - startPoint.x) + 1;
        selection.height = Math.abs(currentPoint.y - startPoint.y) + 1;
    }
    /**
     * These static accessors give code in this package read and write access to the private drag
     * state. Each setter returns the value it stored.
     */
    static Point setStartPoint(SelectionPanel panel, Point nv) {
        return panel.startPoint = nv;
    }
    static Rectangle setSelection(SelectionPanel panel, Rectangle nv) {
        return panel.selection = nv;
    }
    static Point getStartPoint(SelectionPanel panel) {
        return panel.startPoint;
    }
    static Rectangle getSelection(SelectionPanel panel) {
        return panel.selection;
    }
    /**
     * Rebuilds the selection rectangle from the current start and current points; it does not
     * repaint.
     */
    static void refresh(SelectionPanel panel) {
        panel.recomputeSelection();
    }
    static Point setCurrentPoint(SelectionPanel panel, Point nv) {
        return panel.currentPoint = nv;
    }
    static Rectangle getPreviousSelection(SelectionPanel panel) {
        return panel.previousSelection;
    }
    static Rectangle setPreviousSelection(SelectionPanel panel, Rectangle nv) {
        return panel.previousSelection = nv;
    }
    /**
     * Two entries: strings[0] sits between width and height in the size label, and strings[1] is
     * the desktop property key for rendering hints.
     */
    private static final String[] strings;
    // Decodes the XOR-masked string table.
    static {
        String[] table = new String[2];
        String text = "";
        char[] chars = text.toCharArray();
        int length = chars.length;
        int index = 0;
        while (index < length) {
            char c = chars[index];
            int mask;
            // The mask cycles every five characters through five fixed values, and each character
            // is XORed with the mask for its position.
            switch (index % 5) {
                case 0:
                    mask = 87;
                    break;
                case 1:
                    mask = 95;
                    break;
                case 2:
                    mask = 2;
                    break;
                case 3:
                    mask = 107;
                    break;
                default:
                    mask = 113;
            }
            chars[index] = (char) (c ^ mask);
            index++;
        }
        text = new String(chars);
        text = text.intern();
        table[0] = text;
        text = "";
        chars = text.toCharArray();
        length = chars.length;
        index = 0;
        while (index < length) {
            char c = chars[index];
            int mask;
            switch (index % 5) {
                case 0:
                    mask = 87;
                    break;
                case 1:
                    mask = 95;
                    break;
                case 2:
                    mask = 2;
                    break;
                case 3:
                    mask = 107;
                    break;
                default:
                    mask = 113;
            }
            chars[index] = (char) (c ^ mask);
            index++;
        }
        text = new String(chars);
        text = text.intern();
        table[1] = text;
        strings = table;
    }
}
