/*
 * Lets the user resize the window holding an IconButtonTab by left-dragging from the area where
 * IconButtonTab.hitsIcon is true. mouseMoved shows a south-east resize cursor there, mousePressed
 * records the pointer and window size, mouseDragged resizes by the pointer's travel, and
 * mouseReleased ends the drag; compact mode blocks the cursor change and its reset.
 */
package com.bravirel.ui;

import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputAdapter;

class WindowDragHandler extends MouseInputAdapter {
	/**
	 * dragStart, startSize and window are set only by mousePressed, so mouseDragged relies on
	 * dragging to avoid reading them before a press.
	 */
	boolean dragging;
	Point dragStart;
	Dimension startSize;
	Window window;
	private final IconButtonTab target;

	WindowDragHandler(final IconButtonTab target) {
		this.target = target;
		this.dragging = false;
	}

	@Override
	public void mouseMoved(final MouseEvent e) {
		final boolean flag = ControlFlags.flag;
		int cursorType = IconButtonTab.isCompactMode() ? 1 : 0;
		if (!flag) {
			if (cursorType != 0)
				return;
			cursorType = IconButtonTab.hitsIcon(this.target, e) ? 1 : 0;
		}
		Cursor cursor;
		if (!flag) {
			// resize cursor while hovering the grip
			if (cursorType == 0)
				cursor = null;
			else
				cursor = Cursor.getPredefinedCursor(Cursor.SE_RESIZE_CURSOR);
		} else
			cursor = Cursor.getPredefinedCursor(cursorType);
		this.target.setCursor(cursor);
	}

	@Override
	public void mousePressed(final MouseEvent e) {
		if (!SwingUtilities.isLeftMouseButton(e))
			return;
		if (!ControlFlags.flag) {
			if (!IconButtonTab.hitsIcon(this.target, e)) {
				return;
			}
		}
		dragging = true;
		// Screen coordinates are used because the target may move as the window resizes, which
		// would skew component-relative positions.
		Point point = target.getLocationOnScreen();
		point.x += e.getX();
		point.y += e.getY();
		dragStart = point;
		window = SwingUtilities.getWindowAncestor(target);
		startSize = window.getSize();
	}

	@Override
	public void mouseDragged(final MouseEvent e) {
		if (ControlFlags.flag || this.dragging) {
			Point point = target.getLocationOnScreen();
			point.x += e.getX();
			point.y += e.getY();
			// A press at screen (500, 400) on a 400×300 window dragged to (530, 390) gives a
			// 430×290 window.
			int newWidth = startSize.width + point.x - dragStart.x;
			int newHeight = startSize.height + point.y - dragStart.y;
			if (!ControlFlags.flag) {
				window.setSize(newWidth, newHeight);
				if (IconButtonTab.isLafFlag())
					return;
			}
			window.validate();
		}
	}

	@Override
	public void mouseReleased(final MouseEvent e) {
		boolean leftButton = SwingUtilities.isLeftMouseButton(e);
		if (!ControlFlags.flag) {
			if (!leftButton)
				return;
			if (!this.dragging)
				return;
			this.dragging = false;
			leftButton = IconButtonTab.isCompactMode();
		}
		if (leftButton)
			return;
		this.target.setCursor(null);
	}
}
