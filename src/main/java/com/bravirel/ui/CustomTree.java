/*
 * Keeps a single selected path of its own in a JTree, separate from JTree's selection model, and
 * chooses it from the row under a mouse point. Every change goes through setSelectedPath, which
 * refreshes the old and new nodes so both rows redraw, then fires a property change carrying the
 * old and new paths. The static dispatch methods let other classes in the package reach these
 * private selection methods.
 */
package com.bravirel.ui;

import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class CustomTree extends JTree {

    public CustomTree(TreeModel model) {
        super(model);
        
        setBorder(BorderFactory.createEmptyBorder(
                3, // top
                0, // left
                3, // bottom
                0 // right
        ));
        
        setRootVisible(false);
        // A non-positive row height makes each row take its height from the renderer.
        setRowHeight(-1);
        
        TreeMouseHandler treeHandler = new TreeMouseHandler(this, null);
        
        addMouseListener(treeHandler);
        addMouseMotionListener(treeHandler);
    }

    public TreeNode getSelectedNode() {
    	// Returns null when nothing is selected; otherwise the last path component must be a
    	// TreeNode or the cast throws.
    	return selectedPath == null ? null : (TreeNode)selectedPath.getLastPathComponent();
    }
    
    public TreePath getSelectedPath() {
    	return selectedPath;
    }
    
    /**
     * Tooltips are registered only while the tree is displayable, and removeNotify drops them, so
     * the shared manager keeps no reference to a detached tree.
     */
    public void addNotify() {
        super.addNotify();
        ToolTipManager.sharedInstance().registerComponent(this);
    }

    public void removeNotify() {
        super.removeNotify();
        ToolTipManager.sharedInstance().unregisterComponent(this);
    }

    public void updateUI() {
        // super.updateUI is not called, so each look-and-feel change installs a fresh
        // CustomTreeUI.
        setUI(new CustomTreeUI());
    }
    
    /**
     * The model must be a DefaultTreeModel, or the cast throws on the first selection change.
     */
    private void refreshNode(TreePath path) {
        Object node = path.getLastPathComponent();
        if (node instanceof TreeNode) {
        	((DefaultTreeModel)getModel()).nodeChanged((TreeNode)node);
        }
    }

    private void selectPathAtMouse(MouseEvent event) {
        // getPathForLocation returns null when the point is on no row, which clears the selection.
        setSelectedPath(getPathForLocation(event.getX(), event.getY()));
    }
    
	private void setSelectedPath(TreePath path) {
		// Nothing to do when the path is unchanged.
		if (path == null) {
			// Example: null to null returns here, and A to A returns below; A to null refreshes
			// only A and fires with (A, null).
			if (selectedPath == null) {
				return;
			}
		} else if (path.equals(selectedPath)) {
        	return;
        }
        
        // Remember the path that's currently selected.
    	TreePath lastPath = selectedPath;
    	
    	// Set the selected path to the new path.
    	selectedPath = path;
    	
    	// Refresh the node of the last path.
    	if (lastPath != null) {
    		refreshNode(lastPath);
    	}
    	
    	// Refresh the node of the new path.
    	if (path != null) {
    		refreshNode(path);
    	}
    	
    	// Fire off a property change event to notify listeners about the change.
    	firePropertyChange(propertyName, lastPath, path);
    }
	
	private TreePath selectedPath;
	
    static void dispatchMouse(CustomTree tree, MouseEvent event) {
    	tree.selectPathAtMouse(event);
    }
    
    static void dispatchPath(CustomTree tree, TreePath path) {
    	tree.setSelectedPath(path);
    }
    
    private static final String propertyName = decode("");

    // Strings are stored XOR-encoded
    private static String decode(String s) {
    	char[] chars = s.toCharArray();
    	for (int i = 0; i < chars.length; i++) {
    		int mask;
    		switch (i % 5) {
    		case 0: mask = 106; break;
    		case 1: mask = 120; break;
    		case 2: mask = 57; break;
    		case 3: mask = 53; break;
    		default: mask = 105; break;
    		}
    		chars[i] = (char) (chars[i] ^ mask);
    	}
    	return new String(chars).intern();
    }
}
