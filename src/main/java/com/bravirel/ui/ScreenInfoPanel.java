/*
 * Preview panel sized to a fifth of the screen that paints a black field, a centred hint label and
 * the overlay's current capture on top. The hint text is built once in the constructor, and
 * doLayout stretches the label over the inner area while it is visible. The capture is read from
 * overlay.capture on every paint, so setting that field and repainting shows a new image.
 */
package com.bravirel.ui;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

class ScreenInfoPanel extends JPanel {
	JLabel infoLabel;
	private final RuntimeFlags overlay;
	private static final String[] labels;

	static {
		labels = new String[] { "".intern(), "".intern(), "".intern(), "".intern()};
	}

	ScreenInfoPanel(final RuntimeFlags overlay) {
		super();
		this.overlay = overlay;
		this.setOpaque(false);
		// The text is labels[3], then a middle part, then labels[2].
		String string = labels[3];
		final GraphicsDevice[] graphicsDevices = GraphicsEnvironment
				.getLocalGraphicsEnvironment().getScreenDevices();
		// the middle part depends on whether more than one screen is attached
		if (!ControlFlags.flag && graphicsDevices.length > 1) {
			string = new StringBuffer().append(string)
					.append(labels[1]).toString();
		} else {
			string = new StringBuffer().append(string).append(labels[0])
					.toString();
		}
		string = new StringBuffer().append(string).append(labels[2])
				.toString();
		this.infoLabel = new JLabel(string);
		this.infoLabel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
		this.infoLabel.setForeground(Color.white);
		this.infoLabel.setHorizontalAlignment(JLabel.CENTER);
		this.infoLabel.setVerticalAlignment(JLabel.CENTER);
		this.add(this.infoLabel);
	}

	@Override
	public void doLayout() {
		super.doLayout();
		if (ControlFlags.flag || this.infoLabel.isVisible()) {
			final Insets insets = this.getInsets();
			this.infoLabel.setBounds(insets.left, insets.top, this.getWidth()
					- insets.left - insets.right,
					this.getHeight() - insets.top - insets.bottom);
		}
	}

	@Override
	public Dimension getPreferredSize() {
		// On a 1920×1080 default screen this yields 384×216, whichever screen the panel sits on.
		final Dimension screenSize = this.getToolkit().getScreenSize();
		screenSize.width /= 5;
		screenSize.height /= 5;
		return screenSize;
	}

	@Override
	public void paint(final Graphics g) {
		final Insets insets = this.getInsets();
		final int x = insets.left;
		final int y = insets.top;
		int width = this.getWidth() - insets.left - insets.right;
		int height = this.getHeight() - insets.top - insets.bottom;
		// Black is filled before super.paint so the label draws over it, and the capture is drawn
		// last, over both.
		g.setColor(Color.black);
		g.fillRect(x, y, width, height);
		super.paint(g);
		((Graphics2D) g).setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_QUALITY);
		final BufferedImage capture = this.overlay.capture;
		if (ControlFlags.flag || capture != null) {
			int imageWidth = this.overlay.capture.getWidth(this);
			int imageHeight = this.overlay.capture.getHeight(this);
			// shrink an oversized image to fit, keeping its aspect ratio
			if (ControlFlags.flag
					|| (imageWidth > width || imageHeight > height)) {
				// The larger ratio decides: an 800×200 capture in a 384×216 area gives ratios of
				// about 2.08 and 0.93, so it is drawn 384 wide and roughly 96 high, 60 pixels
				// down.
				final float widthRatio = (float) imageWidth / (float) width;
				final float heightRatio = (float) imageHeight / (float) height;
				if (!ControlFlags.flag) {
					if (Float.compare(widthRatio, heightRatio) > 0) {
						imageWidth = width;
						imageHeight = (int) (imageHeight / widthRatio);
					} else {
						imageHeight = height;
						imageWidth = (int) (imageWidth / heightRatio);
					}
				} else
					imageWidth = Float.compare(widthRatio, heightRatio);
			}
			// Halving the leftover space centres the image; an image that already fits keeps its
			// own size.
			g.drawImage(this.overlay.capture, x
					+ (width - imageWidth)
					/ 2, y + (height - imageHeight) / 2, imageWidth,
					imageHeight, null);
		}
	}
}
