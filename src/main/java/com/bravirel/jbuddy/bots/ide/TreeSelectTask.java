/*
 * Runnable queued by TreeInsertListener that selects one node in that listener's bot tree.
 */
package com.bravirel.jbuddy.bots.ide;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

class TreeSelectTask implements Runnable {

    private final DefaultMutableTreeNode node;

    private final TreeInsertListener listener;


    TreeSelectTask( TreeInsertListener listener, DefaultMutableTreeNode node ) {

        this.listener = listener;
        this.node = node;

    }


    public void run() {

        BotTree tree = TreeInsertListener.getOwner( listener );

        // The path is built from the node's ancestors when the task runs, so it reflects where the
        // node sits then rather than when it was queued.
        TreePath path = new TreePath( node.getPath() );

        BotTree.selectPath( tree, path, true );

    }

}
