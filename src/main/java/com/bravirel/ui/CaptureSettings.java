package com.bravirel.ui;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Font;
import java.awt.GraphicsDevice;
import java.awt.Window;

import javax.swing.SwingUtilities;

/**
 * Selects an area of a screen: covers the screen, tells its callback how the
 * selection ended, and sets how the selection and its size label look.
 */
class CaptureSettings extends PanelHost {
    final Color selectionColor = Color.red;
    final String defaultLabel = "";
    final boolean antialias = true;
    final Font font = new Font("Dialog", Font.PLAIN, 12);
    final Color labelShadow = null;
    final Color labelBackground = Color.white;
    final Color labelForeground = Color.black;
    final CaptureCallback closeListener;
    private final Window owner;

    CaptureSettings(Window owner, CaptureCallback closeListener) {
        this.owner = owner;
        this.closeListener = closeListener;
    }

    /** Hides the owner and covers the screen to select on. */
    void selectOn(GraphicsDevice device) throws AWTException {
        this.panel = new ScreenTask(this, device);
        this.owner.setVisible(false);
        SwingUtilities.invokeLater(new ScreenTaskRunner(this.panel));
        SwingUtilities.invokeLater(new ShowTask(this));
    }

    /** Hides the cover, so that the screen under it can be read. */
    void hideOverlay() {
        SwingUtilities.invokeLater(new HideTask(this));
    }

    void closeOverlay() {
        SwingUtilities.invokeLater(new ScreenCloseRunner(this.panel));
    }
}
