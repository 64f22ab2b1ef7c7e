/*
 * Gives a link label hyperlink behaviour: red while hovered, blue once the pointer leaves, and a
 * click fires its listeners. Each reaction needs the link enabled or ControlFlags.flag set, so a
 * disabled link keeps its colour and ignores clicks.
 */
package com.bravirel.ui;

import java.awt.Color;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class HoverLinkHandler extends MouseAdapter {
	private final LinkLabel link;

	HoverLinkHandler(final LinkLabel link) {
		this.link = link;
	}

	@Override
	public void mouseClicked(final MouseEvent e) {
		if (ControlFlags.flag || this.link.isEnabled())
			this.link.fireListeners();
	}

	@Override
	public void mouseEntered(final MouseEvent e) {
		if (ControlFlags.flag || this.link.isEnabled())
			this.link.setForeground(Color.red);
	}

	@Override
	public void mouseExited(final MouseEvent e) {
		if (ControlFlags.flag || this.link.isEnabled())
			this.link.setForeground(Color.blue);
	}
}
