package com.bravirel.jbuddy.bots.ide;

import com.bravirel.jbuddy.bots.BotClient;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

/** Mouse interaction handler for the bot tree view; a handled click on a client node
  * toggles that bot's connection.
  */
class BotTreeMouseListener extends MouseAdapter {

    private final BotTree tree;

    BotTreeMouseListener(BotTree tree) {
        this.tree = tree;
    }

    @Override public void mousePressed(MouseEvent e) {
        if ( !SwingUtilities.isLeftMouseButton( e ) )
            return;
        TreePath path = tree.getPathForLocation( e.getX(), e.getY() );
        if ( path == null )
            return;
        Object node = path.getLastPathComponent();
        if ( !( node instanceof ClientTreeNode ) )
            return;
        if ( !BotTree.handleClick(tree, path, e) )
            return;
        BotClient client = (BotClient) ( (ClientTreeNode) node ).getUserObject();
        if ( client.isConnecting() || client.isConnected() ) {
            client.disconnect();
        } else {
            try {
                client.connect();
            } catch ( Exception ex ) {
                // connection failures are ignored here
            }
        }
    }

}
