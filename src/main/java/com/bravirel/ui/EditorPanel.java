package com.bravirel.ui;

import java.awt.BorderLayout;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * A text field over a list of choices. Picking a choice puts it in the field;
 * a choice picked, Enter, or leaving the field tells the change listeners.
 */
public class EditorPanel extends JPanel {
    final JTextField textField = new JTextField(10);
    final JList list;
    boolean adjusting;

    public EditorPanel(Object[] choices) {
        super(new BorderLayout());
        this.list = new JList(choices);
        add(this.textField, BorderLayout.NORTH);
        if (choices.length > 0) {
            this.list.setVisibleRowCount(4);
            add(new JScrollPane(this.list), BorderLayout.CENTER);
        }
        this.list.addListSelectionListener(new SelectionChangeListener(this));
        this.textField.addFocusListener(new TextFieldFocusAdapter(this));
        this.textField.addActionListener(e -> commitText(this.textField.getText(), true));
    }

    public void addChangeListener(ChangeListener listener) {
        this.listenerList.add(ChangeListener.class, listener);
    }

    public String getEditorText() {
        return this.textField.getText();
    }

    /** Shows the text, and picks it in the list, without telling the listeners. */
    public void setEditorText(String text) {
        this.adjusting = true;
        this.textField.setText(text);
        this.list.setSelectedValue(text, true);
        this.adjusting = false;
    }

    void selectionChanged() {
        if (this.list.getSelectedValue() != null) {
            commitText(this.list.getSelectedValue().toString(), false);
        }
    }

    /** Puts the text in the field (selected if asked) and tells the listeners. */
    void commitText(String text, boolean select) {
        this.textField.setText(text);
        if (select) {
            this.textField.selectAll();
        }
        ChangeListener[] listeners = this.listenerList.getListeners(ChangeListener.class);
        for (int i = 0; i < listeners.length; i++) {
            listeners[i].stateChanged(new ChangeEvent(this));
        }
    }
}
