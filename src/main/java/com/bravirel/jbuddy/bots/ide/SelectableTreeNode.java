package com.bravirel.jbuddy.bots.ide;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The node of a bot file; selected when it is added to the tree.
 */
class SelectableTreeNode extends DefaultMutableTreeNode {

    SelectableTreeNode(IdeBotClient client) {
        super(client.file.getName());
        add(new ClientTreeNode(client));
    }
}
