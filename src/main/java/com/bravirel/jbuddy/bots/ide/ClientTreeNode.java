/*
 * Tree node that wraps a bot client as its user object and never allows children.
 */
package com.bravirel.jbuddy.bots.ide;

import com.bravirel.jbuddy.bots.BotClient;

import javax.swing.tree.DefaultMutableTreeNode;

public class ClientTreeNode extends DefaultMutableTreeNode {

    /**
     * Shared static flag that many listeners in this package read as an extra condition in their
     * checks.
     */
    public static boolean updating = false;


    ClientTreeNode( BotClient client ) {

        super( client, false );

    }


    public BotClient getClient() {

        return ( BotClient ) userObject;
    }

}
