package com.bravirel.jbuddy.bots.ide;

import java.awt.Graphics;
import java.awt.LayoutManager;

import javax.swing.JPanel;

/**
 * The About box's content: its background colour with the logo image over it.
 */
class ContentPanel extends JPanel {

    private final AboutFrame frame;

    ContentPanel(AboutFrame frame, LayoutManager layout) {
        super(layout);
        this.frame = frame;
    }

    protected void paintComponent(Graphics g) {
        g.setColor(getBackground());
        g.fillRect(0, 0, getWidth(), getHeight());
        g.drawImage(AboutFrame.getImage(frame), 0, 0, this);
    }
}
