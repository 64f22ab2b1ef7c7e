/*
 * Tree model listener that, for each inserted node that is a SelectableTreeNode, queues a
 * TreeSelectTask on the AWT event queue to select that node in the owning bot tree. Selection is
 * deferred rather than done inside the insertion callback, and changes, removals and structure
 * events are ignored.
 */
package com.bravirel.jbuddy.bots.ide;

import java.awt.EventQueue;

import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.DefaultMutableTreeNode;

class TreeInsertListener implements TreeModelListener {

    private final BotTree owner;


    private TreeInsertListener( BotTree owner ) {

        this.owner = owner;
    }


    TreeInsertListener( BotTree owner, BotTreeAccess access ) {

        this( owner );
    }


    public void treeNodesChanged( TreeModelEvent e ) {}


    public void treeStructureChanged( TreeModelEvent e ) {}


    /**
     * Children that are not SelectableTreeNode are skipped; with several matching children, one
     * task per node is queued in the order they were inserted.
     */
    public void treeNodesInserted( TreeModelEvent e ) {

        boolean update = ClientTreeNode.updating;

        for( Object object : e.getChildren() ) {

            if( !update && object instanceof SelectableTreeNode ) {

                selectNodeLater( ( DefaultMutableTreeNode ) object );

            }

            if( update ) {

                break;
            }
        }
    }


    public void treeNodesRemoved( TreeModelEvent e ) {}


    /**
     * invokeLater runs the selection only after the current event, including this insertion
     * callback, has been handled.
     */
    void selectNodeLater( DefaultMutableTreeNode node ) {

        EventQueue.invokeLater( new TreeSelectTask( this, node ) );

    }


    /**
     * Static accessor TreeSelectTask uses to reach the tree that owns this listener.
     */
    static BotTree getOwner( TreeInsertListener listener ) {

        return listener.owner;
    }

}
