package com.bravirel.ui;

import java.awt.event.ActionListener;

/**
 * Makes buttons that each stand for an action object, and hands the action
 * object of a clicked button to {@link #handleAction(Object)}.
 */
public abstract class ActionRouter {
    private final ActionListener dispatcher = new ActionDispatcher(this);

    public ButtonEvent createButton(String text, Object action) {
        ButtonEvent button = new ButtonEvent(text, action);
        button.addActionListener(this.dispatcher);
        return button;
    }

    protected abstract void handleAction(Object action);
}
