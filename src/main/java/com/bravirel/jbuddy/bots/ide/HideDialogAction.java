/*
 * Swing action that hides its dialog window without disposing it, so the same dialog can be shown
 * again.
 */
package com.bravirel.jbuddy.bots.ide;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class HideDialogAction extends AbstractAction {

    private final DialogWindow dialog;


    HideDialogAction( DialogWindow dialog ) {

        this.dialog = dialog;

    }


    public void actionPerformed( ActionEvent ae ) {

        dialog.setVisible( false );

    }

}
