/*
 * Swing action that finds the main frame owning a document panel and asks that frame's workspace
 * to activate its document.
 */
package com.bravirel.jbuddy.bots.ide;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActiveDocumentAction extends AbstractAction {

    private final DocumentPanel panel;


    ActiveDocumentAction( DocumentPanel panel ) {

        this.panel = panel;

    }


    public void actionPerformed( ActionEvent ae ) {

        MainFrame frame = DocumentPanel.getMainFrame( panel );

        // The frame comes from DocumentPanel's static accessor at click time; activation runs when
        // it is non-null or the shared updating flag is set.
        if( ClientTreeNode.updating || frame != null ) {

            frame.workspace.activateDocument();

        }

    }

}
