/*
 * Forwards pointer motion over a CustomTree to CustomTree.dispatchMouse, and on exit passes a null
 * path to dispatchPath instead of the event.
 */
package com.bravirel.ui;

import java.awt.event.MouseEvent;

import javax.swing.event.MouseInputAdapter;
import javax.swing.tree.TreePath;

class TreeMouseHandler extends MouseInputAdapter {
	private final CustomTree tree;

	TreeMouseHandler(final CustomTree tree, final SyntheticAccess unused) {
		this.tree = tree;
	}

	@Override
	public void mouseDragged(final MouseEvent e) {
		CustomTree.dispatchMouse(tree, e);
	}

	@Override
	public void mouseEntered(final MouseEvent e) {
		CustomTree.dispatchMouse(tree, e);
	}

	@Override
	public void mouseExited(final MouseEvent e) {
		CustomTree.dispatchPath(tree, null);
	}

	@Override
	public void mouseMoved(final MouseEvent e) {
		CustomTree.dispatchMouse(tree, e);
	}

	@Override
	public void mousePressed(final MouseEvent e) {
		final TreePath path = tree.getPathForLocation(e.getX(), e.getY());
		// A press outside every row yields a null path, which clears the selection; a press on a
		// row changes nothing here.
		if (path == null)
			tree.setSelectionPath(path);
	}
}
