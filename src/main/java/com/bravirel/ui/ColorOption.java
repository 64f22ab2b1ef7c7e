package com.bravirel.ui;

import java.awt.Color;

/**
 * A named colour listed in a {@link ColorSettingsPanel}.
 */
public class ColorOption {
    final Color color;
    final String name;

    public ColorOption(String name, Color color) {
        this.name = name;
        this.color = color;
    }

    public Color getColor() {
        return this.color;
    }
}
