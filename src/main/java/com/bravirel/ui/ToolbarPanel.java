/*
 * Shows a read-only HTML pane with Open, Copy and Close buttons that share one
 * ButtonActionListener, and sends hyperlink events to a LinkActivationListener. show queues a
 * PostEventTask, and applyTemplate loads the text and brings the window forward. The static
 * accessors and Pressed methods give other classes the private buttons and actions.
 */
package com.bravirel.ui;

import java.awt.BorderLayout;
import java.awt.Toolkit;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.text.AttributeSet;
import javax.swing.text.ElementIterator;
import javax.swing.text.Element;
import javax.swing.text.html.HTML;

import com.bravirel.core.Template;
import com.bravirel.util.BrowserLauncher;

/**
 * Window that shows a notice in HTML. Its links open in the browser; its
 * buttons open the notice's first link, copy the notice, and close the window.
 */
public class ToolbarPanel extends JFrame {
    private final JEditorPane pane = new JEditorPane("text/html", "");
    private final JButton openButton = new JButton("Open");
    private final JButton copyButton = new JButton("Copy");
    private final JButton closeButton = new JButton("Close");

    public ToolbarPanel() {
        this.pane.setEditable(false);
        this.pane.addHyperlinkListener(new LinkActivationListener(this));
        ActionListener listener = new ButtonActionListener(this, null);
        JPanel buttons = new JPanel();
        JButton[] all = { this.openButton, this.copyButton, this.closeButton };
        for (int i = 0; i < all.length; i++) {
            all[i].addActionListener(listener);
            buttons.add(all[i]);
        }
        getContentPane().add(new JScrollPane(this.pane), BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        setSize(420, 300);
    }

    /** Shows the notice in this window, on the event thread. */
    public void show(Template template) {
        SwingUtilities.invokeLater(new PostEventTask(this, template));
    }

    void applyTemplate(Template template) {
        this.pane.setText(template.getText());
        // Puts the caret back at offset 0, so the pane shows the start of the new text.
        this.pane.setCaretPosition(0);
        setVisible(true);
        // toFront also raises a window that is already visible behind others.
        toFront();
    }

    /** Opens the address in the browser; beeps where that fails. */
    void openUrl(String url) {
        try {
            BrowserLauncher.openURL(url);
        } catch (Exception e) {
            Toolkit.getDefaultToolkit().beep();
        }
    }

    /** Opens the first link of the notice. */
    private void openFirstLink() {
        ElementIterator it = new ElementIterator(this.pane.getDocument());
        // Walks the elements in document order; the first anchor with an href is opened and the
        // search stops, and with no such link nothing happens.
        for (Element e = it.first(); e != null; e = it.next()) {
            // Swing's HTML documents store a link's attributes as an AttributeSet under the A tag
            // key.
            AttributeSet link = (AttributeSet) e.getAttributes().getAttribute(HTML.Tag.A);
            if (link != null && link.getAttribute(HTML.Attribute.HREF) != null) {
                openUrl(link.getAttribute(HTML.Attribute.HREF).toString());
                return;
            }
        }
    }

    /** Copies the text of the notice. */
    private void copyText() {
        this.pane.selectAll();
        this.pane.copy();
        // Collapsing the selection to 0 after copying leaves no highlight in the pane.
        this.pane.select(0, 0);
    }

    static JButton getOpenButton(ToolbarPanel panel) {
        return panel.openButton;
    }

    static JButton getCopyButton(ToolbarPanel panel) {
        return panel.copyButton;
    }

    static JButton getCloseButton(ToolbarPanel panel) {
        return panel.closeButton;
    }

    static void openPressed(ToolbarPanel panel) {
        panel.openFirstLink();
    }

    static void copyPressed(ToolbarPanel panel) {
        panel.copyText();
    }

    static void closePressed(ToolbarPanel panel) {
        // The frame is hidden, not disposed, so a later show can reuse it.
        panel.setVisible(false);
    }
}
