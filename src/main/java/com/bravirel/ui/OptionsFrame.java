/*
 * Builds a vertical form of three editor panels over a row of four check boxes. Every editor
 * change goes to one FormChangeListener and every box click to one OptionsActionListener. refresh
 * fills the controls from the preferences and holds the updating flag while it does, which
 * listeners can read through isUpdating. After packing, a ViewportResetTask is queued on the event
 * thread.
 */
package com.bravirel.ui;

import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeListener;

/**
 * Frame that edits {@link NamingPreferences}: the base name, the mode (a
 * sample name for each), the field size, and four option boxes.
 */
public class OptionsFrame extends JFrame {
    final NamingPreferences preferences;
    /**
     * Points at the same instance as preferences.
     */
    final NamingPreferences options;
    final EditorPanel nameEditor = new EditorPanel(new Object[0]);
    /**
     * One entry per counter mode; refresh replaces these four nulls with sample names.
     */
    final EditorPanel modeEditor = new EditorPanel(new Object[4]);
    final EditorPanel sizeEditor = new EditorPanel(new Object[] { "1", "2", "3", "4", "5", "6", "7", "8" });
    final JList modeList = this.modeEditor.list;
    final JList sizeList = this.sizeEditor.list;
    final JCheckBox firstOptionBox = new JCheckBox();
    final JCheckBox secondOptionBox = new JCheckBox();
    final JCheckBox thirdOptionBox = new JCheckBox();
    final JCheckBox fourthOptionBox = new JCheckBox();
    final JScrollPane scrollPane;
    private boolean updating;

    public OptionsFrame(NamingPreferences preferences) {
        this.preferences = preferences;
        this.options = preferences;
        // The mode text can't be typed, only shown from the list choice.
        this.modeEditor.textField.setEditable(false);
        JPanel form = new JPanel();
        form.setLayout(new BoxLayout(form, BoxLayout.Y_AXIS));
        ChangeListener changes = new FormChangeListener(this);
        EditorPanel[] editors = { this.nameEditor, this.modeEditor, this.sizeEditor };
        for (int i = 0; i < editors.length; i++) {
            editors[i].addChangeListener(changes);
            form.add(editors[i]);
        }
        ActionListener boxes = new OptionsActionListener(this);
        JCheckBox[] all = { this.firstOptionBox, this.secondOptionBox, this.thirdOptionBox, this.fourthOptionBox };
        JPanel boxPanel = new JPanel();
        for (int i = 0; i < all.length; i++) {
            all[i].addActionListener(boxes);
            boxPanel.add(all[i]);
        }
        form.add(boxPanel);
        this.scrollPane = new JScrollPane(form);
        getContentPane().add(this.scrollPane);
        // Filling the controls before pack lets the packed size account for the real texts.
        refresh();
        pack();
        // Queued, so it runs only after construction and packing are done.
        SwingUtilities.invokeLater(new ViewportResetTask(this));
    }

    static boolean isUpdating(OptionsFrame frame) {
        return frame.updating;
    }

    boolean isUpdating() {
        return this.updating;
    }

    void setUpdating(boolean updating) {
        this.updating = updating;
    }

    /** Shows the preferences in the editors and boxes. */
    void refresh() {
        NamingPreferences p = this.preferences;
        // Raised before any control is set, so listeners fired by these setters see the change as
        // programmatic.
        setUpdating(true);
        this.nameEditor.setEditorText(p.getBaseName());
        String[] samples = new String[4];
        for (int mode = 0; mode < 4; mode++) {
            // The mode index holds two bits: letters when above 1, lower case when odd. With base
            // "img", size 3 and number 1 the samples are "img001", "img001", "imgAAB", "imgaab".
            samples[mode] = NamingPreferences.format(p.getBaseName(), mode > 1, mode % 2 == 1, p.getFieldSize(), 1);
        }
        this.modeList.setListData(samples);
        // The same encoding in reverse: letters in lower case gives 2 + 1 = 3, which selects
        // "imgaab".
        int mode = (p.getUseLetters() ? 2 : 0) + (p.getLowerCase() ? 1 : 0);
        this.modeEditor.setEditorText(samples[mode]);
        this.modeList.setSelectedIndex(mode);
        this.sizeEditor.setEditorText(String.valueOf(p.getFieldSize()));
        this.firstOptionBox.setSelected(p.getFirstOption());
        this.secondOptionBox.setSelected(p.getSecondOption());
        this.thirdOptionBox.setSelected(p.getThirdOption());
        this.fourthOptionBox.setSelected(p.getFourthOption());
        setUpdating(false);
    }
}
