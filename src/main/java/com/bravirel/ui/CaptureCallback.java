package com.bravirel.ui;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * Told how a selection of a screen area ended.
 */
interface CaptureCallback {

    /** The selection was cancelled. */
    void overlayClosed();

    /** The area was selected on the image of the screen. */
    void onCapture(BufferedImage image, Rectangle region);
}
