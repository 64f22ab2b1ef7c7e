package com.bravirel.ui;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

/**
 * Follows the mouse over a {@link SelectionPanel}: the size label moves with
 * it, and a drag stretches the selection.
 */
class SelectionMouseMotionAdapter extends MouseMotionAdapter {
    private final SelectionPanel panel;

    SelectionMouseMotionAdapter(SelectionPanel panel, SyntheticAccess unused) {
        this.panel = panel;
    }

    public void mouseMoved(MouseEvent e) {
        SelectionPanel.setCurrentPoint(this.panel, e.getPoint());
        this.panel.repaint();
    }

    public void mouseDragged(MouseEvent e) {
        Rectangle selection = SelectionPanel.getSelection(this.panel);
        SelectionPanel.setPreviousSelection(this.panel, selection == null ? null : new Rectangle(selection));
        SelectionPanel.setCurrentPoint(this.panel, e.getPoint());
        SelectionPanel.refresh(this.panel);
        this.panel.repaint();
    }
}
