package com.bravirel.jbuddy.bots.ide;

import com.bravirel.core.ExtendedLineParser;
import com.bravirel.core.LineHandler;
import com.bravirel.ui.PressableControl;

import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.JPopupMenu;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.Element;

/**
 * The IDE's text pane: the console, or the script editor. A control-click on a
 * link in it is reported to its hyperlink listeners; with its options enabled
 * a right-click opens {@link #popupMenu}.
 */
class ColorSettingsPanel extends PressableControl {

    final JPopupMenu popupMenu = new JPopupMenu();

    /** The console's input, or null in the script editor. */
    final ConsoleModel model;

    /** The script panel, or null in the console. */
    final ScriptPanel panel;

    private boolean optionsEnabled;

    ColorSettingsPanel(ConsoleModel model) {
        this.model = model;
        this.panel = null;
        setEditable(false);
    }

    ColorSettingsPanel(ScriptPanel panel) {
        this.model = null;
        this.panel = panel;
    }

    void reset() {
        setText("");
    }

    /** Shows what the console's streams hold back. */
    void flush() {
        System.out.flush();
        System.err.flush();
    }

    void setOptionsEnabled(boolean enabled) {
        optionsEnabled = enabled;
    }

    void setAutoSave(boolean autoSave) {
        panel.autoSave = autoSave;
    }

    void setLineNumbers(boolean lineNumbers) {
        panel.setLineNumbers(lineNumbers);
    }

    /** The script editor does not wrap its lines, so each has its number. */
    public boolean getScrollableTracksViewportWidth() {
        return panel == null || getUI().getPreferredSize(this).width <= getParent().getWidth();
    }

    protected void processMouseEvent(MouseEvent e) {
        super.processMouseEvent(e);
        if (optionsEnabled && e.isPopupTrigger()) {
            popupMenu.show(this, e.getX(), e.getY());
        } else if (e.getID() == MouseEvent.MOUSE_CLICKED && e.isControlDown()) {
            openLinkAt(viewToModel(e.getPoint()));
        }
    }

    /** Reports the link at the offset, if there is one. */
    private void openLinkAt(int offset) {
        Element line = getDocument().getDefaultRootElement().getElement(
            getDocument().getDefaultRootElement().getElementIndex(offset));
        final int column = offset - line.getStartOffset();
        try {
            new ExtendedLineParser().parse(getDocument().getText(line.getStartOffset(),
                line.getEndOffset() - line.getStartOffset()), new LineHandler() {
                int start;

                public void appendText(String text) {
                    start += text.length();
                }

                public void appendLink(String url, String text) {
                    if (column >= start && column < start + text.length()) {
                        try {
                            fireHyperlinkUpdate(new HyperlinkEvent(ColorSettingsPanel.this,
                                HyperlinkEvent.EventType.ACTIVATED, new URL(url)));
                        } catch (java.net.MalformedURLException e) {
                            getToolkit().beep();
                        }
                    }
                    start += text.length();
                }
            });
        } catch (javax.swing.text.BadLocationException e) {
            e.printStackTrace();
        }
    }
}
