package com.bravirel.jbuddy.bots.ide;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ActiveDocumentAction extends AbstractAction {

    private final DocumentPanel panel;


    ActiveDocumentAction( DocumentPanel panel ) {

        this.panel = panel;

    }


    public void actionPerformed( ActionEvent ae ) {

        MainFrame mf = DocumentPanel.getMainFrame( panel );

        if( ClientTreeNode.updating || mf != null ) {

            mf.workspace.activateDocument();

        }

    }

}
