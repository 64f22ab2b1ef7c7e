package com.bravirel.ui;

import javax.swing.JButton;

/**
 * Button of an {@link ActionRouter}, carrying the action object it stands for.
 */
public class ButtonEvent extends JButton {
    final Object action;

    ButtonEvent(String text, Object action) {
        super(text);
        this.action = action;
    }
}
