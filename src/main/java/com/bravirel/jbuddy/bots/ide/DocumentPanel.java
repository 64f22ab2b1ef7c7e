package com.bravirel.jbuddy.bots.ide;

import java.awt.BorderLayout;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

/**
 * The console's tab. F6 in it brings the window of the bots to the front.
 */
class DocumentPanel extends JPanel {

    DocumentPanel(ColorSettingsPanel console) {
        super(new BorderLayout());
        add(new JScrollPane(console));
        getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).put(KeyStroke.getKeyStroke("F6"), "activate");
        getActionMap().put("activate", new ActiveDocumentAction(this));
    }

    static MainFrame getMainFrame(DocumentPanel panel) {
        return (MainFrame) SwingUtilities.getWindowAncestor(panel);
    }
}
