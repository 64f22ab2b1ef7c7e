package com.bravirel.ui;

import java.awt.Color;

import javax.swing.JColorChooser;
import javax.swing.JComboBox;

/**
 * Combo box of named colours, with a last entry that opens a colour chooser.
 * Each change of the colour fires a property change.
 */
public class ColorSettingsPanel extends JComboBox {
    /** The entry that opens the colour chooser. */
    static final Object CUSTOM_ITEM = new Object();
    boolean updating;
    Color currentColor;

    public ColorSettingsPanel(ColorOption[] options, Color color) {
        for (int i = 0; i < options.length; i++) {
            addItem(options[i]);
        }
        addItem(CUSTOM_ITEM);
        setRenderer(new ColorListCellRenderer(this));
        setColor(color);
        addItemListener(new ColorChoiceListener(this, null));
    }

    public Color getColor() {
        return this.currentColor;
    }

    /** Shows the colour: its listed entry, else the custom entry. */
    public void setColor(Color color) {
        this.currentColor = color;
        Object item = CUSTOM_ITEM;
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemAt(i) instanceof ColorOption && ((ColorOption) getItemAt(i)).color.equals(color)) {
                item = getItemAt(i);
            }
        }
        this.updating = true;
        setSelectedItem(item);
        this.updating = false;
        repaint();
    }

    static void fireColorChange(ColorSettingsPanel panel, String name, Color oldColor, Color newColor) {
        panel.firePropertyChange(name, oldColor, newColor);
    }

    /** Asks for a colour; a cancelled chooser shows the old colour again. */
    static void chooseCustomColor(ColorSettingsPanel panel) {
        Color oldColor = panel.currentColor;
        Color color = JColorChooser.showDialog(panel, null, oldColor);
        panel.setColor(color == null ? oldColor : color);
        if (color != null) {
            fireColorChange(panel, ColorChoiceListener.propertyName, oldColor, color);
        }
    }
}
