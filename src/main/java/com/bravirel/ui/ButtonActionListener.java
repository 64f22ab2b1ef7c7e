package com.bravirel.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

class ButtonActionListener implements ActionListener {
    private final ToolbarPanel panel;

    private ButtonActionListener(ToolbarPanel toolbarPanel) {
        this.panel = toolbarPanel;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        boolean flag = ControlFlags.active;
        Object source = actionEvent.getSource();
        JButton button = ToolbarPanel.getFirstButton(this.panel);
        if (!flag) {
            if (source == button) {
                ToolbarPanel.firstButtonPressed(this.panel);
                return;
            }
            button = ToolbarPanel.getSecondButton(this.panel);
            if (source == button) {
                ToolbarPanel.secondButtonPressed(this.panel);
                return;
            }
            button = ToolbarPanel.getThirdButton(this.panel);
        }
        if (source == button) {
            ToolbarPanel.thirdButtonPressed(this.panel);
        }
    }

    ButtonActionListener(ToolbarPanel toolbarPanel, ButtonPanelHost buttonPanelHost) {
        this(toolbarPanel);
    }
}
