/*
 * Routes button clicks from a toolbar panel to its open, copy and close handlers by comparing the
 * event source with each button fetched through the panel's static accessors; the first match runs
 * its handler and returns.
 */
package com.bravirel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class ButtonActionListener implements ActionListener {
    private final ToolbarPanel panel;

    private ButtonActionListener(ToolbarPanel toolbarPanel) {
        this.panel = toolbarPanel;
    }

    /**
     * When ControlFlags.active is set, only the open button is fetched and compared, and a match
     * runs the close handler; otherwise the open, copy and close buttons are checked in that
     * order.
     */
    public void actionPerformed(ActionEvent actionEvent) {
        boolean flag = ControlFlags.active;
        Object source = actionEvent.getSource();
        JButton button = ToolbarPanel.getOpenButton(this.panel);
        if (!flag) {
            if (source == button) {
                ToolbarPanel.openPressed(this.panel);
                return;
            }
            button = ToolbarPanel.getCopyButton(this.panel);
            if (source == button) {
                ToolbarPanel.copyPressed(this.panel);
                return;
            }
            button = ToolbarPanel.getCloseButton(this.panel);
        }
        if (source == button) {
            ToolbarPanel.closePressed(this.panel);
        }
    }

    ButtonActionListener(ToolbarPanel toolbarPanel, ButtonPanelHost buttonPanelHost) {
        this(toolbarPanel);
    }
}
