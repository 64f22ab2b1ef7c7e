/*
 * Wraps a component in an application-modal dialog with OK and Cancel buttons, with OK as the
 * Enter default. showDialog blocks until the dialog closes and reports whether OK was pressed. It
 * reads the result from a one-element array that the OK listener writes into.
 */
package com.bravirel.ui;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * Modal dialog with OK and Cancel buttons below its content.
 */
public class ActionDialog extends JDialog {
    final JButton okButton = new JButton(UIManager.getString("OptionPane.okButtonText"));
    final JButton cancelButton = new JButton(UIManager.getString("OptionPane.cancelButtonText"));

    public ActionDialog(Window owner, Component content) {
        super(owner, ModalityType.APPLICATION_MODAL);
        ActionListener dispatcher = new ButtonActionDispatcher(this);
        this.okButton.addActionListener(dispatcher);
        this.cancelButton.addActionListener(dispatcher);
        JPanel buttons = new JPanel();
        buttons.add(this.okButton);
        buttons.add(this.cancelButton);
        getContentPane().add(content, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);
        getRootPane().setDefaultButton(this.okButton);
        pack();
        setLocationRelativeTo(owner);
    }

    /** Shows the dialog until it closes; true if it closed through OK. */
    public boolean showDialog() {
        // An array, so that the listener can write the result back. It stays false unless that
        // listener sets it.
        boolean[] flags = new boolean[1];
        ActionListener listener = new FlagSettingActionListener(this, flags);
        this.okButton.addActionListener(listener);
        addWindowListener(new ActionRemovingWindowListener(this, listener));
        // Blocks here, because the dialog is modal, until it is hidden or disposed.
        setVisible(true);
        return flags[0];
    }

    void unregisterActionListener(ActionListener listener) {
        this.okButton.removeActionListener(listener);
    }

    /** Closes the dialog; called for OK. */
    protected void ok() {
        // Disposing ends the blocking setVisible call in showDialog; subclasses may override this
        // method and cancel.
        dispose();
    }

    /** Closes the dialog; called for Cancel. */
    protected void cancel() {
        dispose();
    }
}
