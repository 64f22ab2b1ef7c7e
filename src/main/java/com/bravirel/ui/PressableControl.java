/*
 * Text pane for growing output. appendText adds text at the end of the document and, if the end
 * was visible in the enclosing viewport before the insert, schedules a scroll to the end. A reader
 * who has scrolled up is therefore not pulled down. The pane also sets its preferred viewport
 * height to lineCount text lines, switches text antialiasing on or off at paint time, installs
 * PressableCaret on every UI update, and stays registered with the shared tooltip manager while it
 * is displayable. A mouse-down flag is exposed to package code through static accessors.
 */
package com.bravirel.ui;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.RenderingHints;

import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.StyledDocument;

public class PressableControl extends JTextPane {
    static int counter;
    private boolean antialias;
    private boolean trackViewport;
    private int lineCount;
    private boolean mouseDown;

    public PressableControl() {
        this.antialias = false;
        this.trackViewport = true;
        // Defaults to three lines; zero or a negative count falls back to the superclass viewport
        // size.
        this.lineCount = 3;
        setDragEnabled(true);
        addMouseListener(new PressTrackingListener(this, null));
    }

    public boolean getAntialias() {
        return this.antialias;
    }

    public void setAntialias(boolean value) {
        this.antialias = value;
        // Layout and painting are refreshed so the new rendering hint takes effect at once.
        revalidate();
        repaint();
    }

    public boolean getTrackViewport() {
        return this.trackViewport;
    }

    public void setTrackViewport(boolean value) {
        this.trackViewport = value;
    }

    public int getLineCount() {
        return this.lineCount;
    }

    public void setLineCount(int value) {
        this.lineCount = value;
    }

    public boolean isEndVisible() {
        Container parent = getParent();
        // Outside a viewport the end never counts as visible, so appendText does not scroll.
        if (parent instanceof JViewport) {
            JViewport viewport = (JViewport) parent;
            try {
                Rectangle visibleRect = viewport.getViewRect();
                // The end position is the current length.
                // Find the location of the end character.
                Rectangle loc = modelToView(getDocument().getLength());

                if (loc == null) {
                    return false;
                } else {
                    // Fix width as only a small area is needed.
                    loc.x = visibleRect.x;
                    loc.width = 1;
                    // With x set to the viewport's x, only the vertical position decides, so a
                    // horizontally scrolled view still counts as showing the end.
                    return visibleRect.contains(loc);
                }

            } catch (BadLocationException e) {
                // The stack trace is printed and the method returns false.
                e.printStackTrace();
            }
        }
        return false;
    }

    public void scrollToEndLater() {
        // invokeLater delays the scroll until events already queued have run, which lets the
        // inserted text be laid out first.
        SwingUtilities.invokeLater(new ScrollToEndTask(this));
    }

    public void appendText(String text) {
        appendText(text, null);
    }

    public void appendText(String text, AttributeSet attribs) {
        // The check must come before the insert, since new text can push the end out of view.
        boolean atEnd = isEndVisible();
        try {
            StyledDocument doc = getStyledDocument();
            // Inserting at the current length appends. If the insert fails, the stack trace is
            // printed and the scroll decision still applies.
            doc.insertString(doc.getLength(), text, attribs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (atEnd) {
            scrollToEndLater();
        }
    }

    public void addNotify() {
        super.addNotify();
        // Registering here and unregistering in removeNotify keeps the shared ToolTipManager
        // registration in step with whether the pane is displayable.
        ToolTipManager.sharedInstance().registerComponent(this);
    }

    public void removeNotify() {
        super.removeNotify();
        ToolTipManager.sharedInstance().unregisterComponent(this);
    }

    public void updateUI() {
        super.updateUI();
        // The caret is set again after every updateUI, so a look-and-feel switch keeps
        // PressableCaret in place.
        setCaret(new PressableCaret(this));
    }

    public Dimension getPreferredScrollableViewportSize() {
        if (this.lineCount > 0) {
            StyledDocument doc = getStyledDocument();
            Font font = doc.getFont(getInputAttributes());
            // getGraphics returns null until the pane is displayable; then the superclass size is
            // used.
            Graphics g = getGraphics();
            if (g != null) {
                FontMetrics metrics = g.getFontMetrics(font);
                // For example, three lines with a font height of 16 give 48, and top and bottom
                // margins of 3 raise that to 54. The width still comes from the superclass.
                int height = this.lineCount * metrics.getHeight();
                g.dispose();

                // Add margin, if any.
                Insets margin = getMargin();
                if (margin != null) {
                    height += margin.top + margin.bottom;
                }

                Dimension result = super.getPreferredScrollableViewportSize();
                result.height = height;
                return result;
            }
        }
        return super.getPreferredScrollableViewportSize();
    }

    public void paint(Graphics g) {
        ((Graphics2D) g).setRenderingHint(
                RenderingHints.KEY_TEXT_ANTIALIASING,
                this.antialias ? RenderingHints.VALUE_TEXT_ANTIALIAS_ON : RenderingHints.VALUE_TEXT_ANTIALIAS_OFF);
        super.paint(g);
    }

    /**
     * Static accessors give package code read and write access to the private press flag; the
     * setter returns the value it stored.
     */
    static boolean isMouseDown(PressableControl control) {
        return control.mouseDown;
    }

    static boolean setMouseDown(PressableControl control, boolean mouseDown) {
        control.mouseDown = mouseDown;
        return mouseDown;
    }
}
