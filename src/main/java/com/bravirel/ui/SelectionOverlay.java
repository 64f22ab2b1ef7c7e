/*
 * AWT panel for dragging out a rectangle over a captured image while a label near the cursor shows
 * the rectangle's width and height. The source image is copied once into buffer, and all drawing
 * goes into that copy. For each mouse point, updateSelection XOR-fills only the pixels where the
 * old and new selections differ, restores source pixels under the old label, and draws the new
 * label. It then copies only the changed region to the screen. The fields anchor, previousRect and
 * labelBounds carry state from one call to the next, and paint simply redraws the buffer.
 */
package com.bravirel.ui;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.Area;
import java.awt.image.BufferedImage;
import java.util.Map;

import com.bravirel.core.BuildFlags;

/**
 * Panel for selecting a rectangle on a captured image, showing its size in a
 * label next to the cursor.
 */
class SelectionOverlay extends Panel {
    
    /**
     * Compact mode.
     */
    static boolean compactMode = BuildFlags.isCompact();    
    
    /**
     * Unmodified image.
     */
    BufferedImage    source;

    /**
     * Supplies the selection color, label colors and font, the antialias switch and the default
     * label text.
     */
    CaptureSettings        settings;

    /**
     * Last selection rectangle.
     */
    Rectangle        previousRect;

    /**
     * Point where the selection started.
     */
    Point        anchor;

    /**
     * Image that is painted on screen.
     */
    BufferedImage    buffer;

    /**
     * Current mouse position.
     */
    Point        current;

    /**
     * Bounds of the size label.
     */
    Rectangle        labelBounds;
    
    /**
     * texts[0] is placed between the width and the height in the size label. texts[1] is the
     * desktop property key whose value is read as a Map of rendering hints.
     */
    private static final String[] texts = new String[] {
        "".intern(),
        "".intern()
    };
    
    /**
     * Builds an inclusive rectangle for either drag direction; for example, (10,5) to (3,8) gives
     * x=3, y=5, width 8, height 4.
     */
    private static Rectangle rectangleBetween(Point from,
        Point to) {
        return new Rectangle(Math.min(from.x, to.x),
            Math.min(from.y, to.y),
            Math.abs(from.x - to.x) + 1,
            Math.abs(from.y - to.y) + 1);
    }

    public SelectionOverlay(CaptureSettings settings,
        BufferedImage source) {
        this.settings = settings;
        this.source = source;

        setBackground(Color.black);
        setCursor(Cursor.getPredefinedCursor(Cursor.CROSSHAIR_CURSOR));

        addKeyListener(new SelectionKeyHandler(this));

        SelectionMouseHandler mouseHandler = new SelectionMouseHandler(this);
        this.addMouseListener(mouseHandler);
        this.addMouseMotionListener(mouseHandler);

        // Buffer
        this.buffer = new BufferedImage(source.getWidth(),
            source.getHeight(), 
            BufferedImage.TYPE_INT_RGB);
        // Drawing goes into this RGB copy, which leaves source untouched so label areas can be
        // restored from it later.
        Graphics2D g2 = buffer.createGraphics();
        g2.drawImage(source, 0, 0, null);
        g2.dispose();
    }

    public void paint(Graphics g) {
        // The selection and label exist only in buffer, so copying it shows the whole current
        // state.
        g.drawImage(buffer, 0, 0, null);
    }

    void updateSelection(Point point) {
        boolean flag = ControlFlags.flag;
        String label = null;
        Rectangle rectangleForRepaint = null;

        this.current = point;
        Rectangle lastRect = previousRect;

        // Without an anchor no rectangle is built, and the label falls back to
        // settings.defaultLabel.
        if (flag || anchor != null) {
            rectangleForRepaint = rectangleBetween(anchor, point);
            previousRect = rectangleForRepaint;
            label = rectangleForRepaint.width + texts[0] +
                rectangleForRepaint.height;
        }

        if (label == null) {
            label = settings.defaultLabel;
        }

        Graphics2D g2 = buffer.createGraphics();

        if (!flag) {
            // Make shapes look better
            if (settings.antialias) {
                // Uses the desktop's hints when the toolkit supplies them; otherwise it only
                // switches on antialiasing.
                Map hints = (Map)getToolkit().getDesktopProperty(texts[1]);
                if (hints != null) {
                    g2.setRenderingHints(hints);
                } else {
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);
                }
                
                if (flag) {
                    PressableControl.counter++;
                    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
                        RenderingHints.VALUE_ANTIALIAS_ON);

                }
            }

            g2.setFont(settings.font);
        }
        FontMetrics fm = getFontMetrics(settings.font);
        Rectangle labelBounds = fm.getStringBounds(label, g2).getBounds();
        // 3px padding on each side
        labelBounds.width += 6;
        // Width gains 3px of padding on each side. One extra row is added for the shadow, which is
        // drawn one pixel lower.
        if (!flag && settings.labelShadow != null) {
            labelBounds.height++;
        }

        // Calculate where to paint label. Default place is at the mouse cursor
        if (!flag && anchor != null) {
            // The label sits inside the selection at the cursor corner. For example, anchor
            // (10,10), cursor (100,60) and a 40x15 label give x = 61 and y = 46, so the label's
            // bottom-right pixel is the cursor.
            if (point.x > anchor.x) {
                // Cursor right of the anchor - label ends at the cursor
                labelBounds.x = point.x - labelBounds.width + 1;
            } else {
                labelBounds.x = point.x;
            }

            if (point.y > anchor.y) {
                // Cursor below the anchor - label ends at the cursor
                labelBounds.y = point.y - labelBounds.height + 1;
            } else {
                labelBounds.y = point.y;
            }
        } else {
            // Without an anchor the label's top-left corner starts at the cursor and is then
            // pushed left and up to stay inside the panel.
            labelBounds.x = point.x;
            labelBounds.y = point.y;

            if (!flag) {
                // Keep the label inside the panel
                if (labelBounds.x + labelBounds.width > getWidth()) {
                    labelBounds.x = getWidth() - labelBounds.width;
                }
                if (labelBounds.y + labelBounds.height > getHeight()) {
                    labelBounds.y = getHeight() - labelBounds.height;
                }
            } else if (labelBounds.x + labelBounds.width > getWidth()) {
                labelBounds.y = getHeight() - labelBounds.height;
            }
        }

        Rectangle oldLabelBounds = this.labelBounds;
        this.labelBounds = labelBounds;

        // Repaint old selection
        if (!flag && lastRect != null) {
            // Only the part of the old selection that the new one does not cover is XOR-filled,
            // which toggles it back to the image. The overlap keeps its highlight.
            Area oldArea = new Area(lastRect);
            if (rectangleForRepaint != null) {
                oldArea.subtract(new Area(rectangleForRepaint));
            }

            // XOR paint removes the old selection
            g2.setXORMode(Color.white);
            g2.setColor(settings.selectionColor);
            g2.fill(oldArea);
        }

        // Restore the image under the old label
        if (!flag && oldLabelBounds != null) {
            // This restore follows the old-area XOR and wipes any tint in the old label box; the
            // new-area step below puts back the part that is still selected.
            int x0 = oldLabelBounds.x;
            int x1 = x0 + oldLabelBounds.width;
            int y0 = oldLabelBounds.y;
            int y1 = y0 + oldLabelBounds.height;
            g2.setPaintMode();
            g2.drawImage(source, x0, y0, x1, y1, x0, y0, x1, y1, null);
        }

        // Only new pixels outside the old selection are toggled, since XOR-filling the overlap
        // again would erase its highlight.
        if (flag ? lastRect != null : rectangleForRepaint != null) {
            // New selection
            Area newArea = new Area(rectangleForRepaint);
            
            // Exclude intersection
            if (!flag && lastRect != null) {
                newArea.subtract(new Area(lastRect));
            }

            // Include the part under the old label, which was just restored
            if (flag || oldLabelBounds != null) {
                // The part of the new selection under the old label lost its tint in the restore,
                // so it is toggled again.
                newArea.add(new Area(rectangleForRepaint.intersection(oldLabelBounds)));
            }            
            
            // Paint selection rect in XOR mode
            g2.setXORMode(Color.white);
            g2.setColor(settings.selectionColor);
            g2.fill(newArea);
        }

        // Draw background
        g2.setPaintMode();
        // The background is painted opaquely and hides the selection tint underneath; the next
        // call restores that box from source.
        g2.setColor(settings.labelBackground);
        g2.fill(labelBounds);

        if (!flag) {
            // Draw label
            if (settings.labelShadow != null) {
                // Draw "shadow"
                g2.setColor(settings.labelShadow);
                // The shadow text is one pixel right of and one pixel below the main text.
                g2.drawString(label, labelBounds.x + 4,
                    labelBounds.y + fm.getAscent() + 1);
            }
            
            // Text is top aligned with 3px left padding
            g2.setColor(settings.labelForeground);
            g2.drawString(label, labelBounds.x + 3, labelBounds.y +
                fm.getAscent());

            g2.dispose();
        }

        // Repaint: selection + selection label
        Area area = new Area();
        // The area to redraw is the symmetric difference of the old and new selections plus both
        // label boxes; the overlap did not change, so it is subtracted.
        if (!flag) {
            if (rectangleForRepaint != null) {
                area.add(new Area(rectangleForRepaint));
            }
            if (lastRect != null) {
                area.add(new Area(lastRect));
            }
            if (rectangleForRepaint != null) {
                if (lastRect != null) {
                    area.subtract(new Area(rectangleForRepaint.intersection(
                        lastRect)));
                }
            }
            area.add(new Area(labelBounds));
            if (oldLabelBounds != null) {
                area.add(new Area(oldLabelBounds));
            }
        } else {
            area.add(new Area(oldLabelBounds));
        }
        // Only the bounding box of the changed area is copied straight to the screen. Because the
        // clip is a single rectangle, everything inside that box is redrawn.
        Graphics2D screenGraphics = (Graphics2D)getGraphics();
        Rectangle clipRect = area.getBounds();
        screenGraphics.setClip(clipRect.x, clipRect.y, clipRect.width, clipRect.height);

        screenGraphics.drawImage(buffer, 0, 0, null);
        screenGraphics.dispose();
    }
}
