/*
 * Takes the result of an area selection, keeps the cropped image in overlay.capture where
 * ScreenInfoPanel paints it, and re-shows the overlay.
 */
package com.bravirel.ui;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

/**
 * <p>
 * Receives the selected area and shows the clipped image in the overlay.
 * </p>
 *
 */
class OverlayCaptureListener implements CaptureCallback {
	private final RuntimeFlags overlay;

	OverlayCaptureListener(final RuntimeFlags overlay) {
		this.overlay = overlay;
	}

	public void overlayClosed() {
		overlay.setVisible(true);
	}

	public void onCapture(final BufferedImage image,
			final Rectangle region) {
		// The region must lie inside the image, or getSubimage throws RasterFormatException.
		overlay.capture = image.getSubimage(region.x, region.y,
				region.width, region.height);
		overlay.preview.infoLabel.setVisible(false);
		overlay.saveButton.setEnabled(true);
		overlay.copyButton.setEnabled(true);
		overlay.setVisible(true);
		// Repainting last makes the preview draw the new capture without the hidden hint label.
		overlay.preview.repaint();
	}
}
