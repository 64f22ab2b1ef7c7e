package com.bravirel.ui;

import java.awt.AWTException;
import java.awt.Color;
import java.awt.Component;
import java.awt.GraphicsDevice;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.image.BufferedImage;

import javax.swing.JFrame;

import com.bravirel.core.BuildFlags;

/**
 * Window covering one screen, on which an area is selected: see-through
 * where the screen allows it, else showing a still image of the screen.
 */
class ScreenTask {
    private final CaptureSettings settings;
    private final GraphicsDevice device;
    private final Robot robot;
    private final JFrame window = new JFrame();

    ScreenTask(CaptureSettings settings, GraphicsDevice device) throws AWTException {
        this.settings = settings;
        this.device = device;
        this.robot = new Robot(device);
    }

    /** Lays the window over the screen, with the selection panel on it. */
    void start() {
        Rectangle bounds = this.device.getDefaultConfiguration().getBounds();
        Component content;
        this.window.setUndecorated(true);
        if (BuildFlags.useTranslucency()
                && this.device.isWindowTranslucencySupported(GraphicsDevice.WindowTranslucency.PERPIXEL_TRANSLUCENT)) {
            this.window.setBackground(new Color(0, 0, 0, 0));
            content = new SelectionPanel(this.settings);
        } else {
            content = new SelectionOverlay(this.settings, capture());
        }
        this.window.getContentPane().add(content);
        this.window.setBounds(bounds);
        this.window.setAlwaysOnTop(true);
    }

    void setShown(boolean shown) {
        this.window.setVisible(shown);
        if (shown) {
            this.window.getContentPane().getComponent(0).requestFocus();
        }
    }

    /** An image of the whole screen. */
    BufferedImage capture() {
        return this.robot.createScreenCapture(this.device.getDefaultConfiguration().getBounds());
    }

    void close() {
        this.window.dispose();
    }
}
